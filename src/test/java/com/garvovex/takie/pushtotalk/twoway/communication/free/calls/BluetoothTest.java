/*
 * Robolectric tests of BluetoothActivity's server and client flows, with ShadowBluetoothRadio
 * installed. Before each test the Bluetooth connect, Bluetooth scan and coarse location
 * permissions are granted, and bt_tutorial is stored as false. Tests set the adapter's enabled
 * state and bonded devices, answer the activity's for-result requests with receiveResult, and send
 * ACTION_FOUND broadcasts for named and nameless devices. Each test that connects expects
 * TalkingActivity to start.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.BluetoothActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.TalkingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The other phone is the test, through Robolectric's Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBluetoothRadio.class)
public class BluetoothTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Under Robolectric this is the shadowed default adapter, whose enabled state and bonded
     * devices the tests set.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Before
    public void permitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION);
        // commit() writes synchronously, so the false bt_tutorial flag is stored before any
        // activity starts and no tutorial covers the cards.
        app.getSharedPreferences("WTPREFRENCE", Context.MODE_PRIVATE).edit().putBoolean("bt_tutorial", false).commit();
    }

    private BluetoothDevice device(String address, String name) {
        // The name is set on the device's shadow; passing null gives a device with no name.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void theServerAsksToEnableBluetoothThenToBeVisibleThenAcceptsThePeer() throws Exception {
        shadowOf(adapter).setEnabled(false);
        BluetoothActivity bluetooth = start(BluetoothActivity.class);
        bluetooth.findViewById(R.id.cardviewserver).performClick();
        // With Bluetooth off, tapping the server card must first ask the user to enable it.
        ShadowActivity.IntentForResult enable = shadowOf(bluetooth).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        // The adapter is enabled before the OK result is delivered, so the activity sees Bluetooth
        // on when it handles the answer.
        shadowOf(adapter).setEnabled(true);
        shadowOf(bluetooth).receiveResult(enable.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult visible = shadowOf(bluetooth).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, visible.intent.getAction());
        // The discoverable request asks for 45 seconds.
        assertEquals(45, visible.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));

        // For a discoverable request, Android returns the granted duration as the result code, so
        // 45 here is the user accepting.
        shadowOf(bluetooth).receiveResult(visible.intent, 45, null);
        // Cleared so that the next started activity checked below can only be the call screen.
        shadowOf(bluetooth).clearNextStartedActivities();
        // Waits until ShadowBluetoothRadio has recorded the activity's listening server socket,
        // then simulates the peer connecting to it.
        waitFor(() -> ShadowBluetoothRadio.lastServer != null);
        shadowOf(ShadowBluetoothRadio.lastServer).deviceConnected(device("00:11:22:33:44:55", "Peer"));
        // A one-element array lets the lambda store the intent it found.
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = nextStarted(bluetooth)) != null);
        assertEquals(TalkingActivity.class.getName(), call[0].getComponent().getClassName());
    }

    @Test
    public void theClientListsNamedBondedAndFoundPhonesAndATapConnects() throws Exception {
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(device("00:11:22:33:44:01", "Bonded phone"));
        shadowOf(adapter).setBondedDevices(bonded);
        BluetoothActivity bluetooth = start(BluetoothActivity.class);
        bluetooth.findViewById(R.id.cardviewClient).performClick();
        // Choosing client mode hides the server card.
        assertEquals(View.GONE, bluetooth.findViewById(R.id.cardviewserver).getVisibility());

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:33:44:02", "Found phone")));
        // The second found device has no name.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:33:44:03", null)));
        idle();
        RecyclerView list = bluetooth.findViewById(R.id.recycler_bt_devices);
        // Measuring and laying out the list makes the RecyclerView create its row views, which
        // getChildCount then counts.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // There are two rows, for the bonded phone and the named found phone; the nameless device
        // gets no row.
        assertEquals(2, list.getChildCount());
        // Row 1 is the found phone, so bonded phones come first.
        View found = list.getChildAt(1);
        assertEquals("Found phone", ((TextView) found.findViewById(R.id.txt_bt_device_name)).getText().toString());

        found.findViewById(R.id.btn_connect_device).performClick();
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = nextStarted(bluetooth)) != null);
        assertEquals(TalkingActivity.class.getName(), call[0].getComponent().getClassName());
    }

    @Test
    public void theClientAsksToEnableBluetoothFirstThenListsThePhones() {
        shadowOf(adapter).setEnabled(false);
        BluetoothActivity bluetooth = start(BluetoothActivity.class);
        bluetooth.findViewById(R.id.cardviewClient).performClick();
        ShadowActivity.IntentForResult enable = shadowOf(bluetooth).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        // While the enable request is pending, the server card stays visible.
        assertEquals(View.VISIBLE, bluetooth.findViewById(R.id.cardviewserver).getVisibility());

        shadowOf(adapter).setEnabled(true);
        shadowOf(bluetooth).receiveResult(enable.intent, Activity.RESULT_OK, null);
        idle();
        // Once Bluetooth is on, the client asks for nothing more, unlike the server's discoverable
        // request, and shows the list.
        assertNull(shadowOf(bluetooth).getNextStartedActivityForResult());
        assertEquals(View.VISIBLE, bluetooth.findViewById(R.id.recycler_bt_devices).getVisibility());
    }

    @Test
    public void onAndroid11WithoutTheNewerPermissionsAFoundPhoneIsListedAndATapConnects() throws Exception {
        // The newer Bluetooth permissions are denied while the adapter is on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(adapter).setEnabled(true);
        BluetoothActivity bluetooth = start(BluetoothActivity.class);
        // SDK_INT is changed after the activity has started, so only the client tap and what
        // follows run as Android 11.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        bluetooth.findViewById(R.id.cardviewClient).performClick();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:33:44:02", "Found phone")));
        idle();
        RecyclerView list = bluetooth.findViewById(R.id.recycler_bt_devices);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The single found phone is listed even without the newer permissions.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.btn_connect_device).performClick();
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = nextStarted(bluetooth)) != null);
        assertEquals(TalkingActivity.class.getName(), call[0].getComponent().getClassName());
    }

    @Test
    public void theTutorialShowsOnAFirstVisitOnly() {
        // With bt_tutorial stored as false, no showcase appears; once the preferences are cleared,
        // the next visit shows it.
        assertNull(HotspotTest.showcase(start(BluetoothActivity.class)));
        app.getSharedPreferences("WTPREFRENCE", Context.MODE_PRIVATE).edit().clear().commit();
        assertNotNull(HotspotTest.showcase(start(BluetoothActivity.class)));
    }
}
