/*
 * Covers the group-owner role. After a connection broadcast saying the app owns the group, the app
 * must listen on 9484. A loopback peer connecting there must open the call screen with its socket
 * stored in ManageAllSockets, after which the listening port is free again. A second test runs
 * MyMainWifiServer directly and stops it while it waits, checking that the thread ends and the
 * port is released.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.Manifest;
import android.content.Intent;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.Communicate_OverWifi;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ScanWifiDevices_Activity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.socket_manager.ManageAllSockets;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.wifiserver.MyMainWifiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.Socket;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app owns the group here and serves on port 9484. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWifiP2pRadio.class)
public class WifiDirectOwnerTest {

    @Test
    public void theGroupOwnerServesOn9484AndTheCallOpensWhenThePeerConnects() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScanWifiDevices_Activity scan = start(ScanWifiDevices_Activity.class);
        ShadowWifiP2pRadio.groupFormed(true, InetAddress.getLoopbackAddress());
        WifiDirectCallTest.connectionChanged(true);

        Socket[] peer = new Socket[1];
        // The connect is retried until the app's server socket is bound. Each refused attempt
        // throws IOException, which maps to false so waitFor tries again.
        waitFor(() -> {
            try {
                peer[0] = new Socket(InetAddress.getLoopbackAddress(), 9484);
                return true;
            } catch (java.io.IOException notYet) {
                return false;
            }
        });
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = nextStarted(scan)) != null);
        assertEquals(Communicate_OverWifi.class.getName(), call[0].getComponent().getClassName());
        // The stored socket's remote port equals the peer's local port, so the stored socket is
        // the one accepted from this peer.
        assertEquals(peer[0].getLocalPort(), ManageAllSockets.getSocket().getPort());
        // Once the peer has been taken, the listener must be closed, so a new bind on 9484
        // succeeds.
        assertTrue(HotspotTest.portFree(9484));
        peer[0].close();
    }

    @Test
    public void aServerStoppedWhileWaitingFreesThePort() throws Exception {
        // Only the activity argument is given; the test watches nothing but port 9484 and the
        // thread's life.
        MyMainWifiServer server = new MyMainWifiServer(null, null, start(ScanWifiDevices_Activity.class));
        server.start();
        waitFor(() -> !HotspotTest.portFree(9484));
        // STOP must release a thread that is blocked waiting for a peer. join(5000) bounds the
        // wait, and isAlive false shows the thread really exited.
        server.STOP();
        server.join(5000);
        assertFalse(server.isAlive());
        assertTrue(HotspotTest.portFree(9484));
    }
}
