/*
 * Shows a non-cancelable wait dialog while an AdMob interstitial loads, reports the outcome to the
 * caller's AdLoadStatusListener as a boolean plus a status code, and later shows the cached ad.
 * Every field the methods use is static, so all callers share one request flag, one cached ad, one
 * dialog and one pending 5-second timeout. A load call starts the request and timeout; whichever
 * of success, failure or timeout comes first dismisses the dialog and tells the listener.
 * showInterstitial must follow a successful load and consumes the cached ad. Closing the ad, or
 * failing to show it, clears isRequested and calls InterstitialClosedListenerImplementer.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialNew {


    static Context mContext ;
    /**
     * True from the start of a request until the load succeeds or fails, or until a shown ad is
     * dismissed or fails to show; while true, further load calls send no request and report code
     * 5.
     */
    public static boolean isRequested = false;
    /**
     * Set only in onAdLoaded, together with mInterstitialAd, and cleared once showInterstitial
     * uses the ad, so each loaded ad is shown at most once.
     */
    public static boolean isAlreadyLoaded =false;
    private static AlertDialog alertDialog;
    private static ProgressDialog progressDialog;
    static String interstitial_id;
    static AdLoadStatusListener madLoadStatusListener;
    public static InterstitialAd mInterstitialAd;
    static String logTag = "inter_";
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class,
     * and the timeout runs there.
     */
    static Handler handler = new Handler();
    static Runnable myRunnable = null;


    public static void loadInterstitialAd(Activity context1, String tag,AdLoadStatusListener adLoadStatusListener) {
        mContext = context1;
        interstitial_id = tag;
        // The dialog is shown before the request check, so every call opens one and every branch
        // below dismisses it.
        showAdDialog(context1);
        // The callbacks and the timeout read this static field when they fire, so a pending load
        // reports to the listener from the most recent call.
        madLoadStatusListener = adLoadStatusListener;
        if (!isRequested){
            isRequested = true;

            if (!isAlreadyLoaded){
                // Timeout: give up waiting for the ad after 5 seconds
                myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }else
                            {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }

                        // If the ad loads after this fires, the dialog is already gone. onAdLoaded
                        // then caches it without calling the listener, and a late failure is not
                        // reported again.
                        myRunnable = null;
                        madLoadStatusListener.AdLoadedStatus(false,0);
                    }
                };
                // Example: a load that finishes at 3 s cancels this and reports code 1 or 2, while
                // one that finishes at 6 s arrives after the timeout has already reported false
                // with code 0.
                handler.postDelayed(myRunnable, 5000);
            }


            if (!isAlreadyLoaded) {

                Log.d(logTag, "Interstitial Load Request Sent.");

                final AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(mContext, tag, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.d(logTag, "Insterstitial Loaded.");
                        isAlreadyLoaded = true;
                        isRequested = false;
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {

                            if (progressDialog.isShowing()) {
                                // A dialog that is still showing means the timeout has not fired,
                                // so success is reported at most once; the listener is called
                                // before the dismiss below so this check still holds.
                                madLoadStatusListener.AdLoadedStatus(true,1);
                            }
                        }else {
                            if (alertDialog.isShowing()) {
                                madLoadStatusListener.AdLoadedStatus(true,2);
                            }
                        }
                        // Cancels the pending timeout so it does not report false after a success.
                        handler.removeCallbacks(myRunnable);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }else {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(logTag, "Interstitial Failed to Load." +  loadAdError.getMessage());
                        mInterstitialAd = null;
                        isAlreadyLoaded = false;
                        isRequested = false;

                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }else {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }

                        // Cancels the timeout so the listener hears only this failure, and only
                        // while the timeout has not already reported one.
                        handler.removeCallbacks(myRunnable);
                        if (myRunnable != null) madLoadStatusListener.AdLoadedStatus(false,3);
                    }
                });
            }
            else {
                Log.d(logTag, "Interstitial Already Loaded. Request not Sent.");
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }else {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }

                // Code 4 means an ad was already cached and no request was sent.
                madLoadStatusListener.AdLoadedStatus(true,4);
            }
        }

        else
        {
            Log.d(logTag, "Interstitial Already Requested. Request not Sent.");
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }else {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }

            // Code 5 reports true because a request is still pending, not because an ad is loaded.
            madLoadStatusListener.AdLoadedStatus(true,5);
        }
    }
    Context context;

    /**
     * Replaces the stored dialog on each call, so the callbacks and timeout check whichever dialog
     * the latest load opened; API 21 and later get a ProgressDialog, older versions the appcompat
     * AlertDialog.
     */
    private static void showAdDialog(Activity activity) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please Wait.");
            progressDialog.setMessage("Full Screen Ad is expected to Show.");
            progressDialog.setCancelable(false);
            progressDialog.create();
            progressDialog.show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Please Wait.");
            builder.setMessage("Full Screen Ad is expected to Show.");
            builder.setCancelable(false);
            alertDialog = builder.create();
            alertDialog.show();
        }
    }


    public static void showInterstitial(Activity activity) {


        // mInterstitialAd is assigned in the same callback that sets this flag true, so it holds
        // an ad here.
        if (isAlreadyLoaded) {
            mInterstitialAd.show(activity);
            isAlreadyLoaded = false;
            Log.d(logTag, "Interstitial Shown.");

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    InterstitialClosedListenerImplementer.onInterstitialClosedCalled();
                    // Clearing the flag lets the next loadInterstitialAd send a new request.
                    isRequested = false;
                    Log.d(logTag, "Interstitial Closed.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    InterstitialClosedListenerImplementer.onInterstitialFailedToShowCalled();
                    isRequested = false;
                    Log.d(logTag, "Interstitial Closed.");
                }
            });
        } else {
            Log.d(logTag, "Interstitial was not Loaded.");
            isAlreadyLoaded = false;
        }

    }
}
