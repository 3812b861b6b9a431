/*
 * Drives the settings, privacy policy and premium screens as a user would, through the Screens
 * helpers that start a screen, run the main looper and read the next started intent. The premium
 * tests fill the static products and purchases lists on PlayStore before building billing or
 * screens, and the @After hook empties both so that no test sees another's store. Prices are
 * checked only after a Billing has been built and PrefUtil's key2 reads the yearly price, since
 * the screen is expected to show them on its first start.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.HomeActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.PremiumActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.PrivacyPolicy_Activity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.SettingsActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Billing;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPremiumTest {
    /**
     * Products and purchases are static lists on PlayStore, so without this clear they would carry
     * over into the next test run in the same JVM.
     */
    @After
    public void leaveTheStoreEmpty() {
        PlayStore.products.clear();
        PlayStore.purchases.clear();
    }

    @Test
    public void settingsRateShareUpdatePrivacyAndExit() {
        SettingsActivity settings = start(SettingsActivity.class);
        // The feedback row and the update row are both expected to open this same market URI,
        // built from the package name.
        String storePage = "market://details?id=" + settings.getPackageName();
        settings.findViewById(R.id.layoutFeedback).performClick();
        assertEquals(storePage, nextStarted(settings).getDataString());
        settings.findViewById(R.id.layoutUpdate).performClick();
        assertEquals(storePage, nextStarted(settings).getDataString());
        settings.findViewById(R.id.layoutShare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent, so the inner action is read
        // from EXTRA_INTENT and not from the started intent itself.
        Intent chooser = nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        settings.findViewById(R.id.layoutPrivacy).performClick();
        assertEquals(PrivacyPolicy_Activity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.layoutExit).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheShippedPageAndHidesItsProgressOnceLoaded() throws Exception {
        PrivacyPolicy_Activity privacy = start(PrivacyPolicy_Activity.class);
        WebView web = privacy.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        try (InputStream page = privacy.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.progressBar).getVisibility());
        // Robolectric loads no pages, so onPageFinished is called on the activity's own
        // WebViewClient by hand; that call is what takes the progress bar from VISIBLE to GONE.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, privacy.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void premiumShowsThePlansPricesAndAPlanStartsItsBillingFlowWhichNeverPays() throws Exception {
        // Three products, with ids subscription, six and sub_yearly, whose prices are asserted
        // later on montlyPrice, sixPrice and yearPrice in that order.
        PlayStore.products.add(new ProductDetails("subscription", "m", "$1.99"));
        PlayStore.products.add(new ProductDetails("six", "s", "$8.99"));
        PlayStore.products.add(new ProductDetails("sub_yearly", "y", "$14.99"));
        // Billing is built against the application; waitFor keeps running the looper and
        // background threads until key2 holds "$14.99", the third product's price, or fails after
        // 10 s.
        new Billing(RuntimeEnvironment.getApplication());
        PrefUtil prefs = new PrefUtil(RuntimeEnvironment.getApplication());
        waitFor(() -> prefs.getString("key2").equals("$14.99"));

        PremiumActivity premium = start(PremiumActivity.class);
        assertEquals("$1.99", ((TextView) premium.findViewById(R.id.montlyPrice)).getText().toString());
        assertEquals("$8.99", ((TextView) premium.findViewById(R.id.sixPrice)).getText().toString());
        assertEquals("$14.99", ((TextView) premium.findViewById(R.id.yearPrice)).getText().toString());

        premium.findViewById(R.id.six).performClick();
        // Work posted by the click runs here, before the purchase intent is read; the store stub
        // never completes a purchase, so isPremium stays false.
        idle();
        Intent flow = nextStarted(premium);
        assertEquals(BillingClient.ACTION_PURCHASE, flow.getAction());
        assertEquals("six", flow.getStringExtra("productId"));
        assertFalse(PrefUtil.isPremium(premium));
    }

    @Test
    public void withNoProductsAPlanSaysSomethingWentWrong() throws Exception {
        PremiumActivity premium = start(PremiumActivity.class);
        // The app's own billing connection answers with no product; until it has, a plan does nothing.
        waitFor(() -> {
            premium.findViewById(R.id.montly).performClick();
            return "Something went wrong!".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void skipGoesHomeAndEachResumeVerifiesTheSubscription() {
        // The controller is kept so that the same activity can be paused and resumed; each resume
        // is where the subscription is checked against PlayStore.purchases.
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        PremiumActivity premium = controller.get();
        PlayStore.purchases.add(new Purchase("six", Purchase.PurchaseState.PURCHASED));
        // Pause then resume triggers the check, and idle runs its posted work; with one PURCHASED
        // purchase of "six" in the store, isPremium becomes true.
        controller.pause().resume();
        idle();
        assertTrue(PrefUtil.isPremium(premium));

        // With the list emptied, the next resume turns premium off again, so premium follows the
        // store on each resume and does not stay on once set.
        PlayStore.purchases.clear();
        controller.pause().resume();
        idle();
        assertFalse(PrefUtil.isPremium(premium));

        // Skip is expected both to finish the premium screen and to start HomeActivity.
        premium.findViewById(R.id.skip).performClick();
        assertTrue(premium.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(premium).getComponent().getClassName());
    }
}
