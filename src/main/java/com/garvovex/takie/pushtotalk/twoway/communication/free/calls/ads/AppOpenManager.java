/*
 * Loads and shows full-screen app-open ads, hooked into both the process lifecycle and each
 * activity's lifecycle from the constructor. Each time the app comes to the foreground, onStart
 * tries to show the held ad; if none is fresh, it starts a load instead. The first ad to load is
 * shown as soon as it arrives through showLoadedAdIfAvailable; after that ad is shown,
 * loadedAdShown stays true and later loads wait for the next foreground event. Dismissing either
 * kind of ad clears the held ad and immediately fetches a new one, and ads are always shown on
 * whichever activity was last started or resumed.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.WalkieTalkieApp;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so the guard is shared by every instance; it is set only once an ad is actually on
     * screen, and cleared only when an ad shown through showAdIfAvailable is dismissed.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final WalkieTalkieApp myApplication;
    /**
     * Tracks the foreground activity for AppOpenAd.show; it is null before any activity starts and
     * after that activity is destroyed.
     */
    public Activity currentActivity;
    /**
     * Wall-clock time in milliseconds of the last successful load; isAdAvailable measures ad age
     * from it.
     */
    private long loadTime = 0;
    /**
     * Becomes true once the first immediately-shown ad is displayed and is never reset here, so at
     * most one ad per instance takes the show-on-load path.
     */
    private boolean loadedAdShown = false;

    //constructor
    public AppOpenManager(WalkieTalkieApp myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Registering with ProcessLifecycleOwner makes onStart and onAppBackgrounded fire for the
        // whole app's foreground and background changes, not for single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void fetchAd() {
        // Skips the network request only when a held ad is still under four hours old; an expired
        // ad is replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new
                AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "Ad Loaded");
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        // Only loads before loadedAdShown turns true are shown right away.
                        if (!loadedAdShown) {
                            showLoadedAdIfAvailable();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "Will show ad.");
                    }
                };

        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, AddId.getOpenAdId(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Ad Shown.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            // Prefetching right after dismissal means an ad is usually ready by
                            // the next time the app returns to the foreground.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d(LOG_TAG, "Failed to show. " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is whatever activity was last started or resumed when the ad is
            // shown.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Load Request Sent!");
            // Reached both when no fresh ad is held and when an ad is already on screen; in the
            // second case fetchAd returns at once if the held ad is still fresh.
            fetchAd();
        }
    }

    public void showLoadedAdIfAvailable() {
        // Unlike showAdIfAvailable, dismissal here leaves isShowingAd unchanged and sets
        // loadedAdShown instead.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            loadedAdShown = true;
                            // The next ad is loaded but, since loadedAdShown is now true, it is
                            // kept until the next foreground event instead of being shown on load.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("testtag", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            loadedAdShown = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Load Request Sent!");
            fetchAd();
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For example, an ad loaded 3 h 59 min ago gives 14,340,000 ms, below the 14,400,000 ms
        // limit for four hours, so it still counts.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        // The null check comes first, so the initial loadTime of 0 never makes a missing ad look
        // available.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume so the reference follows the visible activity during
        // transitions.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed.
        if (currentActivity == activity) currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        Log.e("testtag", "onAppBackgrounded: is backgrounded");
    }
}
