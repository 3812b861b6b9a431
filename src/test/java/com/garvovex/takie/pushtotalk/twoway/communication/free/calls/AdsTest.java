/*
 * Robolectric tests of AdMobInterstitialNew's load and show flow from HomeActivity. load() calls
 * loadInterstitialAd with a callback that appends each reported loaded,index pair to statuses. The
 * tests set and check the static isRequested, isAlreadyLoaded and mInterstitialAd fields directly.
 * LoadedAd records show calls and keeps the content callback so a test can dismiss or fail the ad
 * itself.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.app.Activity;
import android.app.Dialog;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.HomeActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.MainActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ScanWifiDevices_Activity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.newAds.AdMobInterstitialNew;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Holds one entry per callback call, so a list with a single entry proves there was no second
     * report.
     */
    private final List<String> statuses = new ArrayList<>();

    @After
    public void forgetTheInterstitial() {
        // These flags are static, so each test resets them to start unrequested and unloaded.
        AdMobInterstitialNew.isRequested = false;
        AdMobInterstitialNew.isAlreadyLoaded = false;
    }

    /** A loaded interstitial, as the ad service would hand one over. */
    static class LoadedAd extends InterstitialAd {
        FullScreenContentCallback callback;
        boolean shown;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    private void load(Activity activity) {
        AdMobInterstitialNew.loadInterstitialAd(activity, "id", (loaded, index) -> statuses.add(loaded + "," + index));
    }

    @Test
    public void aFailedLoadClosesTheWaitAndReportsAndTheNextRequestIsSentAgain() {
        HomeActivity home = start(HomeActivity.class);
        load(home);
        // While the load is pending, the wait dialog is up and isRequested is set. After idle(),
        // the failed load must close the dialog, report false,3 and clear isRequested.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertTrue(AdMobInterstitialNew.isRequested);
        idle();
        assertFalse(wait.isShowing());
        assertEquals(List.of("false,3"), statuses);
        assertFalse(AdMobInterstitialNew.isRequested);
    }

    @Test
    public void aFailureAfterTheTimeoutIsNotReportedAgain() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        load(home);
        // The private static myRunnable is read by reflection and run directly, to take the
        // timeout path without waiting for it.
        java.lang.reflect.Field timeout = AdMobInterstitialNew.class.getDeclaredField("myRunnable");
        timeout.setAccessible(true);
        ((Runnable) timeout.get(null)).run();
        idle();
        // Only the timeout's false,0 is recorded; the failure that follows during idle() adds
        // nothing.
        assertEquals(List.of("false,0"), statuses);
    }

    @Test
    public void aRequestAlreadyPendingIsNotSentAgain() {
        HomeActivity home = start(HomeActivity.class);
        // With a request marked pending, load sends nothing, shows no wait dialog and reports
        // true,5 at once.
        AdMobInterstitialNew.isRequested = true;
        load(home);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("true,5"), statuses);
    }

    @Test
    public void aLoadedAdIsShownOnceAndItsCloseOrFailedShowMovesHomeOn() {
        HomeActivity home = start(HomeActivity.class);
        LoadedAd ad = new LoadedAd();
        // Setting the static ad and the loaded flag lets the click take the show path with no
        // load.
        AdMobInterstitialNew.mInterstitialAd = ad;
        AdMobInterstitialNew.isAlreadyLoaded = true;

        home.findViewById(R.id.layout_single_call).performClick();
        // The click shows the ad and clears isAlreadyLoaded, and nothing starts until the ad's
        // callback fires.
        assertTrue(ad.shown);
        assertFalse(AdMobInterstitialNew.isAlreadyLoaded);
        assertNull(nextStarted(home));
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(MainActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertFalse(AdMobInterstitialNew.isRequested);

        // Set again because the first show cleared it; here a failed show must move on just as a
        // dismissal does.
        AdMobInterstitialNew.isAlreadyLoaded = true;
        home.findViewById(R.id.layout_group_call).performClick();
        ad.callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        assertEquals(ScanWifiDevices_Activity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
