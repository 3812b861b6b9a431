/*
 * Drives a whole Wi-Fi Direct call with the app in the client role under Robolectric. A loopback
 * ServerSocket on port 9484 receives the app's connection. A disconnect broadcast resets the scan
 * label, and a group formed with the app as client makes the app dial in and open the call screen.
 * The test then checks that peer bytes reach AudioTrack unchanged, that talking streams microphone
 * bytes to the peer, and that ending the call closes the app's side of the socket.
 * connectionChanged is static so WifiDirectOwnerTest can send the same broadcasts.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.widget.TextView;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.Communicate_OverWifi;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.MainActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ScanWifiDevices_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The other phone is the test: it owns the group and listens on this machine's loopback address. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWifiP2pRadio.class)
public class WifiDirectCallTest {
    /**
     * Runs after every test so that an AudioRecord source set during one test does not feed audio
     * into the next test in the same JVM.
     */
    @After
    public void restore() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * Marks the NetworkInfo as a Wi-Fi network whose detailed state is CONNECTED or DISCONNECTED,
     * then sends it as a P2P connection-changed broadcast and calls idle() before returning.
     */
    static void connectionChanged(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, info));
        idle();
    }

    @Test
    public void aClientDialsTheGroupOwnerThenTalksListensAndEndsTheCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // The listener must be bound before the app tries to connect; a backlog of 1 is enough for
        // the single peer. The 5 s accept timeout makes accept() throw instead of blocking forever
        // if the app never dials.
        try (ServerSocket owner = new ServerSocket(9484, 1, InetAddress.getLoopbackAddress())) {
            owner.setSoTimeout(5000);
            ScanWifiDevices_Activity scan = start(ScanWifiDevices_Activity.class);
            ((TextView) scan.findViewById(R.id.txt_scanning)).setText("Connected");
            connectionChanged(false);
            assertEquals("Scanning", ((TextView) scan.findViewById(R.id.txt_scanning)).getText().toString());

            // False puts the app in the client role with loopback as the owner address, so the
            // connect broadcast that follows should bring the app's socket to the accept() below.
            ShadowWifiP2pRadio.groupFormed(false, InetAddress.getLoopbackAddress());
            connectionChanged(true);
            Socket peer = owner.accept();
            // The one-element array lets the polling lambda keep the intent it found, because a
            // lambda may only capture effectively final locals.
            Intent[] call = new Intent[1];
            waitFor(() -> (call[0] = nextStarted(scan)) != null);
            assertEquals(Communicate_OverWifi.class.getName(), call[0].getComponent().getClassName());

            ByteArrayOutputStream played = new ByteArrayOutputStream();
            // Gathers every buffer written to any shadow AudioTrack, so played.size() counts the
            // bytes the app has played so far.
            ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
            Communicate_OverWifi screen = Robolectric.buildActivity(Communicate_OverWifi.class, call[0]).setup().get();
            // The music stream volume was set to 7 before this screen was built, so the label
            // reflects that value.
            assertEquals("Vol: 7", ((TextView) screen.findViewById(R.id.txt_volume_status)).getText().toString());

            byte[] voice = new byte[64];
            Arrays.fill(voice, (byte) 5);
            // 64 bytes of value 5 go from the peer to the app; the wait ends when exactly 64 bytes
            // have been played, and the array compare shows they arrived unchanged and in order.
            peer.getOutputStream().write(voice);
            waitFor(() -> played.size() == 64);
            assertArrayEquals(voice, played.toByteArray());

            // Once talking starts, every byte the app reads from the microphone should be 9, which
            // the 16000-byte compare below relies on.
            microphone(9);
            TextView talk = screen.findViewById(R.id.btn_speak);
            talk.performClick();
            assertEquals("OVER", talk.getText().toString());
            InputStream heard = peer.getInputStream();
            peer.setSoTimeout(5000);
            // readFully blocks until all 16000 bytes have arrived. If they stop short, the 5 s
            // socket timeout throws and the test fails.
            byte[] sent = new byte[16000];
            new DataInputStream(heard).readFully(sent);
            byte[] nine = new byte[sent.length];
            Arrays.fill(nine, (byte) 9);
            assertArrayEquals(nine, sent);
            // A second press switches the button back from OVER to TALK.
            talk.performClick();
            assertEquals("TALK", talk.getText().toString());

            screen.findViewById(R.id.btn_endcall).performClick();
            // Ending the call must finish this screen and return to MainActivity.
            assertTrue(screen.isFinishing());
            Intent back = nextStarted(screen);
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // When the app closes its end of the socket, read() returns -1. Any bytes still
            // arriving are drained first, and the loop fails once 5 s have passed.
            long end = System.currentTimeMillis() + 5000;
            while (heard.read() != -1) assertTrue(System.currentTimeMillis() < end);
        }
    }
}
