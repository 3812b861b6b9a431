/*
 * Robolectric tests of HomeActivity for a free and a premium user, with the app started through
 * WalkieTalkieApp. They check the banner, which screen each home choice opens and whether an
 * interstitial wait comes before it, and the exit dialog's buttons. Premium is set by adding a
 * PURCHASED subscription to PlayStore.purchases and running Billing's verifySubPurchase; the
 * purchase list is cleared after each test.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ExitDialog;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.HomeActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.MainActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.PremiumActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ScanWifiDevices_Activity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.SettingsActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.PrefUtil;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.WalkieTalkieApp;
import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.Purchase;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Billing;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void leaveTheStoreEmpty() {
        // Purchases added by one test are removed, so the next test starts with none in the store.
        PlayStore.purchases.clear();
    }

    @Test
    public void startsThroughTheAppAsAFreeUserWithItsChoicesAndBanner() {
        HomeActivity home = start(HomeActivity.class);
        // Confirms the run goes through WalkieTalkieApp's onCreate, which sets up ads and billing.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WalkieTalkieApp);
        assertEquals(View.VISIBLE, home.findViewById(R.id.framelayoutbanner).getVisibility());
        // A free user gets a visible banner container whose first child is an AdView.
        assertTrue(((android.view.ViewGroup) home.findViewById(R.id.framelayoutbanner)).getChildAt(0) instanceof AdView);
        // isShown needs the view and all its ancestors to be visible.
        assertTrue(home.findViewById(R.id.layout_single_call).isShown());
        assertTrue(home.findViewById(R.id.layout_group_call).isShown());
        assertTrue(home.findViewById(R.id.layout_settings).isShown());
    }

    @Test
    public void singleCallWaitsForTheInterstitialThenOpensTheConnectionMenu() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.layout_single_call).performClick();
        // The tap shows a wait dialog first; only after idle() is the dialog closed and the
        // connection menu started.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void groupCallSettingsAndPremiumOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.layout_group_call).performClick();
        // idle() runs before the started screen is read here, while settings and premium below are
        // checked right after their taps.
        idle();
        assertEquals(ScanWifiDevices_Activity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.layout_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.premium).performClick();
        assertEquals(PremiumActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void premiumUserHasNoBannerAndNoInterstitial() {
        PlayStore.purchases.add(new Purchase("subscription", Purchase.PurchaseState.PURCHASED));
        // Companion reaches the Kotlin companion object from Java; after verifySubPurchase reads
        // the PURCHASED entry and idle() runs, PrefUtil reports premium.
        Billing.Companion.verifySubPurchase(RuntimeEnvironment.getApplication());
        idle();
        assertTrue(PrefUtil.isPremium(RuntimeEnvironment.getApplication()));
        HomeActivity home = start(HomeActivity.class);
        // A premium user gets the banner container hidden.
        assertEquals(View.GONE, home.findViewById(R.id.framelayoutbanner).getVisibility());
        home.findViewById(R.id.layout_single_call).performClick();
        // No dialog was ever shown and the menu starts with no idle(), so the interstitial step is
        // skipped entirely.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseChoicesExitRateShareAndShowMoreApps() {
        HomeActivity home = start(HomeActivity.class);
        home.onBackPressed();
        // idle() lets the fragment transaction run, so the dialog can be found by its tag.
        idle();
        DialogFragment exit = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
        assertTrue(exit instanceof ExitDialog);
        View view = exit.requireView();

        view.findViewById(R.id.btn_rate_app).performClick();
        // Rate opens the store app's page through the market: scheme.
        assertEquals("market://details?id=" + home.getPackageName(), nextStarted(home).getDataString());
        view.findViewById(R.id.btn_share_app).performClick();
        // createChooser wraps the share intent, which comes back as the chooser intent's
        // EXTRA_INTENT.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store link, whose last part is id= followed by the package
        // name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        view.findViewById(R.id.btn_more_app).performClick();
        assertTrue(nextStarted(home).getDataString().startsWith("market://search?q=pub:"));
        view.findViewById(R.id.btn_exit_app).performClick();
        // Exit finishes the host activity along with its task affinity.
        assertTrue(home.isFinishing());
    }
}
