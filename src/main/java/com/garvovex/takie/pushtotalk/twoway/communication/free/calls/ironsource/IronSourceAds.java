/*
 * Declares a public class with no members, holding no state or behavior.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ironsource;

public class IronSourceAds {
}
