/*
 * Robolectric tests of HotspotActivity's server and client paths, using real sockets on loopback
 * port 2052. Setup registers the Wi-Fi Direct feature and stores hs_tutorial as false. Helpers set
 * the WRITE_SETTINGS app-op, write this phone's hotspot key management, read a dialog's message
 * and probe the port. The server test dials the activity's listener, while the client test sets
 * the DHCP gateway and opens its own listener for the app to dial. showcase is also used by
 * BluetoothTest.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.widget.TextView;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.HotspotActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.TalkingActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Creator;
import com.github.amlcurran.showcaseview.ShowcaseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The other phone is the test, on this machine's loopback address. */
@RunWith(RobolectricTestRunner.class)
public class HotspotTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void tutorialSeen() {
        FeatureInfo wifiDirect = new FeatureInfo();
        wifiDirect.name = PackageManager.FEATURE_WIFI_DIRECT;
        shadowOf(app.getPackageManager()).addSystemAvailableFeature(wifiDirect);
        // Storing hs_tutorial as false keeps the tutorial off the cards; the tutorial test clears
        // it.
        app.getSharedPreferences("WTPREFRENCE", Context.MODE_PRIVATE).edit().putBoolean("hs_tutorial", false).commit();
    }

    private void writingSettings(int mode) {
        // Sets the WRITE_SETTINGS app-op for this app's uid and package: MODE_ERRORED denies it
        // and MODE_ALLOWED grants it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /** This phone's own hotspot settings, which the client checks for an open hotspot. */
    private void hotspotSecurity(int keyManagement) throws Exception {
        // setWifiApConfiguration is not in the public SDK, so it is called by name through
        // reflection.
        WifiConfiguration config = new WifiConfiguration();
        config.allowedKeyManagement.set(keyManagement);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiManager.class.getMethod("setWifiApConfiguration", WifiConfiguration.class).invoke(wifi, config);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void withoutTetheringNorTheRightToTurnItOnTheServerAsksToTurnItOnByHand() {
        writingSettings(AppOpsManager.MODE_ERRORED);
        HotspotActivity hotspot = start(HotspotActivity.class);
        hotspot.findViewById(R.id.cardviewserver).performClick();
        // With WRITE_SETTINGS denied, the server tap shows the enable-by-hand message.
        assertEquals(hotspot.getString(R.string.enable_hs_manually), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void theServerListensOn2052HandsThePeersSocketToTheCallAndCancelClosesIt() throws Exception {
        writingSettings(AppOpsManager.MODE_ALLOWED);
        // The controller is kept so the activity can be destroyed later in this test.
        ActivityController<HotspotActivity> controller = Robolectric.buildActivity(HotspotActivity.class).setup();
        HotspotActivity hotspot = controller.get();
        hotspot.findViewById(R.id.cardviewserver).performClick();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // dial retries until the activity's server accepts on 2052.
        Socket peer = dial(2052);
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = nextStarted(hotspot)) != null);
        idle();
        assertEquals(TalkingActivity.class.getName(), call[0].getComponent().getClassName());
        // The call's socket has the peer's local port as its remote port, so the accepted
        // connection itself is handed to Socket_Creator.
        assertEquals(peer.getLocalPort(), ((Socket) field(Socket_Creator.getSocket_types(), "mySocket")).getPort());
        assertFalse(wait.isShowing());
        // The listening socket is already closed after one accepted peer.
        assertTrue(portFree(2052));
        peer.close();
        controller.destroy();
        // The port must be free again before the server is started a second time.
        waitFor(() -> portFree(2052));

        HotspotActivity again = start(HotspotActivity.class);
        again.findViewById(R.id.cardviewserver).performClick();
        // Waits for the second server to bind 2052 before cancelling it.
        waitFor(() -> !portFree(2052));
        ProgressDialog waitAgain = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Cancel must close the wait, free the port and end with the server_waiting_stop message.
        waitAgain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(waitAgain.isShowing());
        waitFor(() -> portFree(2052));
        waitFor(() -> message(ShadowDialog.getLatestDialog()).equals(again.getString(R.string.server_waiting_stop)));
    }

    @Test
    public void theClientDialsTheHotspotGatewayAndRefusesAnOpenHotspot() throws Exception {
        // A listener left from an earlier test must be gone before this test binds 2052 itself.
        waitFor(() -> portFree(2052));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1: the gateway that aims the app at this machine
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);

        hotspotSecurity(WifiConfiguration.KeyMgmt.NONE);
        HotspotActivity hotspot = start(HotspotActivity.class);
        hotspot.findViewById(R.id.cardviewClient).performClick();
        assertEquals(hotspot.getString(R.string.client_error), message(ShadowDialog.getLatestDialog()));

        hotspotSecurity(WifiConfiguration.KeyMgmt.WPA_PSK);
        // With WPA_PSK but nothing listening on 2052, the wait dialog closes and no call screen
        // starts.
        hotspot.findViewById(R.id.cardviewClient).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertNull(nextStarted(hotspot));

        // A backlog of 1 on loopback is enough for the single client connection.
        try (ServerSocket gateway = new ServerSocket(2052, 1, InetAddress.getLoopbackAddress())) {
            hotspot.findViewById(R.id.cardviewClient).performClick();
            // The timeout bounds accept to 10 seconds, so a client that never dials fails the test
            // instead of hanging it.
            gateway.setSoTimeout(10000);
            Socket peer = gateway.accept();
            Intent[] call = new Intent[1];
            waitFor(() -> (call[0] = nextStarted(hotspot)) != null);
            assertEquals(TalkingActivity.class.getName(), call[0].getComponent().getClassName());
            peer.close();
        }
    }

    @Test
    public void theTutorialShowsOnAFirstVisitAndNotOnceDismissed() {
        app.getSharedPreferences("WTPREFRENCE", Context.MODE_PRIVATE).edit().clear().commit();
        HotspotActivity hotspot = start(HotspotActivity.class);
        ShowcaseView first = showcase(hotspot);
        assertNotNull(first);
        // After the showcase is hidden, hs_tutorial reads false, and the next visit shows none.
        first.hide();
        idle();
        assertFalse(app.getSharedPreferences("WTPREFRENCE", Context.MODE_PRIVATE).getBoolean("hs_tutorial", true));
        assertNull(showcase(start(HotspotActivity.class)));
    }

    /**
     * Only direct children of the content view are searched; null means no showcase is shown.
     */
    static ShowcaseView showcase(android.app.Activity activity) {
        android.view.ViewGroup decor = activity.findViewById(android.R.id.content);
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ShowcaseView) return (ShowcaseView) decor.getChildAt(i);
        }
        return null;
    }

    static Socket dial(int port) throws InterruptedException {
        Socket[] peer = new Socket[1];
        // Each failed connect returns false, so waitFor keeps trying until something accepts on
        // the port.
        waitFor(() -> {
            try {
                peer[0] = new Socket(InetAddress.getLoopbackAddress(), port);
                return true;
            } catch (java.io.IOException notYet) {
                return false;
            }
        });
        return peer[0];
    }

    static boolean portFree(int port) {
        // Binding succeeds only if nothing holds the port; try-with-resources closes the probe at
        // once so it does not hold the port itself.
        try (ServerSocket probe = new ServerSocket(port)) {
            return true;
        } catch (java.io.IOException taken) {
            return false;
        }
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, not its superclasses, and
        // setAccessible opens private fields.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
