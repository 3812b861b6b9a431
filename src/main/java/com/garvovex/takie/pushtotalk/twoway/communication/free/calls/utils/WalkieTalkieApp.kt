/*
 * Runs once per process before any activity starts. It creates the ads manager, billing and the
 * app-open ad handler in that order, and keeps none of the references.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils

import android.app.Application
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads.AdsManager
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads.AppOpenManager

class WalkieTalkieApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // The first AdsManager gives AdsManager.instance its context.
        AdsManager(this)
        Billing(this)
        AppOpenManager(this)
    }
}
