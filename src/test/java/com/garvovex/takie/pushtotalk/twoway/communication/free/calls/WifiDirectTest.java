/*
 * Walks the Wi-Fi Direct screens under Robolectric with the ShadowWifiP2pRadio shadow. It covers
 * the main menu's permission dialog and its buttons to the Bluetooth, hotspot and Wi-Fi Direct
 * screens, the Wi-Fi Direct menu's cards, and how the scan screen reacts to P2P state and peer
 * broadcasts. Each scan test sets the static ShadowWifiP2pRadio.peers before broadcasting a
 * peers-changed intent. A tapped row's connect is read back through
 * ShadowWifiP2pRadio.lastConnect. The grant helper supplies audio and both location permissions,
 * and the last test shows peer changes are ignored without them.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.Communicate_OverWifi;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.FromWifiDirect_Activity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.MainActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.ScanWifiDevices_Activity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.BluetoothActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.HotspotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWifiP2pRadio.class)
public class WifiDirectTest {

    @Test
    public void connectionMenuOpensEachWayAndAsksForTheMissingPermissionsThroughItsDialog() {
        // With no permissions granted, starting the menu shows the permission dialog. The negative
        // button must close it without any permission request.
        MainActivity menu = start(MainActivity.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btnNegative).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(menu).getLastRequestedPermission());

        // A fresh MainActivity is needed because the first dialog was dismissed. Its positive
        // button must lead to a request that includes RECORD_AUDIO.
        menu = start(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));

        // Each button is clicked and then checked against the next started intent, so the three
        // checks stay apart.
        menu.findViewById(R.id.btn_from_bluetooth).performClick();
        assertEquals(BluetoothActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        menu.findViewById(R.id.btn_from_hotspot).performClick();
        assertEquals(HotspotActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        menu.findViewById(R.id.btn_from_wifidirect).performClick();
        assertEquals(FromWifiDirect_Activity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        // With all three permissions already held, starting the menu must show no dialog at all.
        grant();
        start(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wifiDirectMenuOpensTheScanFromEitherCardAndGoesBack() {
        FromWifiDirect_Activity menu = start(FromWifiDirect_Activity.class);
        menu.findViewById(R.id.cardviewUserSingle).performClick();
        assertEquals(ScanWifiDevices_Activity.class.getName(), nextStarted(menu).getComponent().getClassName());
        menu.findViewById(R.id.cardviewUserGroup).performClick();
        assertEquals(ScanWifiDevices_Activity.class.getName(), nextStarted(menu).getComponent().getClassName());
        menu.findViewById(R.id.img_back_button).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void scanShowsP2pStateListsPeersAndConnectsToTheTappedOne() {
        grant();
        ScanWifiDevices_Activity scan = start(ScanWifiDevices_Activity.class);
        Context app = RuntimeEnvironment.getApplication();
        TextView onOff = scan.findViewById(R.id.txt_wifi_on_off);
        // The enabled state must show the on icon. A broadcast with no state extra is expected to
        // show the off icon.
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED));
        idle();
        assertEquals(R.drawable.ic_wifi_on, shadowOf(onOff.getBackground()).getCreatedFromResId());
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION));
        idle();
        assertEquals(R.drawable.ic_wifi_of, shadowOf(onOff.getBackground()).getCreatedFromResId());

        // Before any peers arrive, the no-device text is shown.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.txt_no_device).getVisibility());
        ShadowWifiP2pRadio.peers = peers("Alice's phone", "Bob's phone");
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        idle();
        RecyclerView list = scan.findViewById(R.id.recycler_peers);
        // The RecyclerView only attaches rows after a measure and layout pass, so the child count
        // below depends on these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(View.GONE, scan.findViewById(R.id.txt_no_device).getVisibility());
        assertEquals(2, list.getChildCount());
        View bob = null;
        // The test asserts no row order, so the second peer's row is found by its name.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_peer_name)).getText().toString().equals("Bob's phone")) bob = row;
        }
        bob.findViewById(R.id.btn_peer_connect).performClick();
        // peers() gives the name at index 1 the address ending in 01, so this shows the connect
        // targets the tapped row's device.
        assertEquals("02:00:00:00:00:01", ShadowWifiP2pRadio.lastConnect.deviceAddress);

        // Sending an empty list must bring the no-device text back.
        ShadowWifiP2pRadio.peers = new WifiP2pDeviceList();
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        idle();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.txt_no_device).getVisibility());
    }

    @Test
    public void withoutLocationAPeersChangeIsDropped() {
        // grant() is not called here, so location is missing. The peers broadcast must leave the
        // adapter empty and the no-device text visible.
        ScanWifiDevices_Activity scan = start(ScanWifiDevices_Activity.class);
        ShadowWifiP2pRadio.peers = peers("Alice's phone");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        idle();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.txt_no_device).getVisibility());
        assertEquals(0, ((RecyclerView) scan.findViewById(R.id.recycler_peers)).getAdapter().getItemCount());
    }

    /**
     * Each device's address comes from its index, so the names get distinct addresses.
     * WifiP2pDeviceList.update keys devices by address, so repeated addresses would merge.
     */
    private static WifiP2pDeviceList peers(String... names) {
        WifiP2pDeviceList list = new WifiP2pDeviceList();
        for (int i = 0; i < names.length; i++) {
            WifiP2pDevice device = new WifiP2pDevice();
            device.deviceName = names[i];
            device.deviceAddress = "02:00:00:00:00:0" + i;
            list.update(device);
        }
        return list;
    }

    /**
     * Grants every permission the menu and the scan need, so the tests that call it see neither
     * the dialog nor a dropped peer update.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
