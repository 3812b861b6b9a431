package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds;

public interface InterstitialClosedListener {
    void onInterstitialClosed();
    void onInterstitialFailedToShow();
}
