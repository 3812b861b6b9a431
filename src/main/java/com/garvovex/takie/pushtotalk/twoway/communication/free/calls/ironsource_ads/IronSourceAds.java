/*
 * Declares a member-less class sharing its simple name with one in the sibling ironsource package.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ironsource_ads;

public class IronSourceAds {
}
