package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds;

/**
 * Hands the interstitial's close or failed show on to the one listener set last.
 */
public class InterstitialClosedListenerImplementer {
    private static InterstitialClosedListener master;

    public static void setOnInterstitialClosedMaster(InterstitialClosedListener listener) {
        master = listener;
    }

    public static void onInterstitialClosedCalled() {
        if (master != null) master.onInterstitialClosed();
    }

    public static void onInterstitialFailedToShowCalled() {
        if (master != null) master.onInterstitialFailedToShow();
    }
}
