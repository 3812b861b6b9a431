/*
 * Holds ad unit ID strings in pairs: a plain constant and a _TEST constant for each of app-open,
 * banner, interstitial and native ads. Each getter returns the plain constant of its pair, never
 * the _TEST one, so callers that go through the getters get test units only if the getters are
 * changed.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads;

public class AddId {

    public static final String OPEN_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String OPENAD_TEST = "ca-app-pub-3940256099942544/9257395921";

    public static final String BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String BANNER_TEST = "/6499/example/banner";

    public static final String INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";

    public static final String NATIVE = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String NATIVE_TEST = "/6499/example/native";

    /**
     * Used by AppOpenManager.fetchAd for every app-open load request.
     */
    public static String getOpenAdId() {
        return OPEN_AD;
    }

    public static String getAdmobInterstitialId() {
        return INTERSTITIAL;
    }

    public static String getAdmobBannerId() {
        return BANNER;
    }

    public static String getAdmobNativeId() {
        return NATIVE;
    }
}
