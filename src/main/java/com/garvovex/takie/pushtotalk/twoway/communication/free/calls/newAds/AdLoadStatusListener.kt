/*
 * Callback contract reporting whether an ad loaded, with its index.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds

interface AdLoadStatusListener {
    fun AdLoadedStatus(loaded: Boolean,index:Int)
}
