/*
 * Tests the app's helper classes under Robolectric, building a fresh TestActivity wherever a view
 * or dialog needs a host. It covers MaterialAlertDialog and the permission dialog extension,
 * BluetoothPermission's request, and CameraSurfaceView on shadow cameras. It also covers ARP row
 * parsing with TetheringDevices, WTAudioTrack's play state, and the installer check in
 * GeneralUtils. The camera test clears the camera info it adds, so later tests start with no
 * cameras.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.TestActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.dialog.MaterialAlertDialog;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.extensions.ExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume to visible, which the isShown
     * check in the first test needs.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void testActivityOpensWithItsLayout() {
        Activity test = activity();
        assertTrue(test.findViewById(R.id.rel_bottom_bar).isShown());
        assertEquals("TALK", ((TextView) test.findViewById(R.id.btn_call)).getText().toString());
    }

    @Test
    public void alertDialogShowsItsTextsAndItsNegativeButtonOnlyWithAListener() {
        Activity activity = activity();
        List<Dialog> clicked = new ArrayList<>();
        MaterialAlertDialog alert = new MaterialAlertDialog(activity);
        alert.setTitle("Title");
        alert.setMessage("Message");
        alert.setPositiveClick("Yes", clicked::add);
        alert.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Title", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Message", ((TextView) shown.findViewById(R.id.tv_description)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.btnNegative).getVisibility());
        shown.findViewById(R.id.btnPositive).performClick();
        assertEquals(Arrays.asList(shown), clicked);

        // After a negative listener is added, the next show displays that button with the given
        // label. Its click adds the second dialog at index 1.
        alert.setNegativeClick("No", clicked::add);
        alert.show();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("No", ((TextView) again.findViewById(R.id.btnNegative)).getText().toString());
        again.findViewById(R.id.btnNegative).performClick();
        assertEquals(again, clicked.get(1));
    }

    @Test
    public void permissionDialogAnswersTrueOnRequestAndFalseOnCancel() {
        Activity activity = activity();
        List<Boolean> answers = new ArrayList<>();
        ExtensionsKt.showPermissionDialog(activity, answer -> {
            answers.add(answer);
            return null;
        });
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.request_permission) + " ", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.btnPositive).performClick();
        ExtensionsKt.showPermissionDialog(activity, answer -> {
            answers.add(answer);
            return null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
        assertEquals(Arrays.asList(true, false), answers);
        // The first dialog must have closed after its positive click, even though a second one was
        // shown on top.
        assertFalse(ask.isShowing());
    }

    @Test
    public void bluetoothPermissionAsksForScanAndConnectOnlyWhileMissing() {
        Activity activity = activity();
        new BluetoothPermission().askPermission(activity);
        assertEquals(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Activity granted = activity();
        new BluetoothPermission().askPermission(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    /**
     * Builds the view from an empty attribute set with fixed 100 by 150 layout params, so it can
     * be created and laid out without a parent layout.
     */
    private CameraSurfaceView camera(Activity activity) {
        CameraSurfaceView view = new CameraSurfaceView(activity, Robolectric.buildAttributeSet().build());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 150));
        return view;
    }

    @Test
    public void cameraPreviewSizesZoomTorchAndASavedSize() {
        // ShadowCamera needs info for camera 0 before the view can open it.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity activity = activity();
        CameraSurfaceView view = camera(activity);
        // Before START_CAMERA_PREVIEW no camera is open: the size is null, the list is empty, the
        // flash reads false, and FLASH_ONOFF must not throw.
        assertNull(view.GETPREVIEW_SIZE());
        assertTrue(view.GETPREVIEW_SIZES().isEmpty());
        assertFalse(view.CHECK_FLASH());
        view.FLASH_ONOFF();

        view.START_CAMERA_PREVIEW();
        Camera.Parameters parameters = view.myCamera.getParameters();
        // Sizes are added largest first: 1280x720 (area 921600) before 160x120 (area 19200). The
        // loop below then checks that every adjacent pair comes back in ascending area.
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        shadowOf(parameters).addSupportedPreviewSize(160, 120);
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        // With max-zoom 30, CHANGE_ZOOM(0.5f) is expected to set zoom 15, that is 0.5 times 30.
        parameters.set("max-zoom", 30);
        view.myCamera.setParameters(parameters);

        List<Camera.Size> sizes = view.GETPREVIEW_SIZES();
        for (int i = 1; i < sizes.size(); i++) {
            assertTrue(sizes.get(i - 1).width * sizes.get(i - 1).height <= sizes.get(i).width * sizes.get(i).height);
        }
        view.CHANGE_ZOOM(0.5f);
        assertEquals(15, view.myCamera.getParameters().getZoom());
        assertTrue(view.CHECK_FLASH());
        // With torch listed as supported, FLASH_ONOFF switches the mode to torch and then back to
        // off.
        view.FLASH_ONOFF();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, view.myCamera.getParameters().getFlashMode());
        view.FLASH_ONOFF();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, view.myCamera.getParameters().getFlashMode());

        // Sizes ascend by area, so the last entry is the largest. A new view started after
        // SETPREVIEW_SIZE must open with that size, so the choice outlives the view.
        Camera.Size largest = sizes.get(sizes.size() - 1);
        view.SETPREVIEW_SIZE(largest);
        view.STOP_CAMERA_PREVIEW();
        CameraSurfaceView next = camera(activity);
        next.START_CAMERA_PREVIEW();
        assertEquals(largest, next.GETPREVIEW_SIZE());
        // After switching to camera 1, the preview size must be one that camera's size list
        // contains.
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        next.SETCAMERA_ID(1);
        assertTrue(next.GETPREVIEW_SIZES().contains(next.GETPREVIEW_SIZE()));
        next.STOP_CAMERA_PREVIEW();
        ShadowCamera.clearCameraInfo();

        // The layout box is 300 minus 100, that is 200 wide, so the inner surface is placed at
        // left 0 relative to the view and fills all 200.
        next.layout(100, 50, 300, 250);
        assertEquals(0, next.surfaceView.getLeft());
        assertEquals(200, next.surfaceView.getWidth());
    }

    @Test
    public void arpRowsParseAndTheGatewayIsTheTablesFirstRow() throws IOException {
        // Columns are split on runs of spaces. The hex hw type 0x1 and flags 0x2 parse to 1 and 2.
        // The asserts show equality follows the IP: a row with other flags, MAC and device is
        // equal, and one differing only in IP is not.
        ConnectedDevice device = new ConnectedDevice("10.0.0.7      0x1         0x2         aa:bb:cc:dd:ee:ff     *        wlan0");
        assertEquals("10.0.0.7", device.getIpAddress());
        assertEquals(1, device.getHwType());
        assertEquals(2, device.getFlags());
        assertEquals("aa:bb:cc:dd:ee:ff", device.getMacAddress());
        assertEquals("wlan0", device.getType());
        assertEquals(device, new ConnectedDevice("10.0.0.7 0x1 0x0 00:00:00:00:00:00 * eth0"));
        assertNotEquals(device, new ConnectedDevice("10.0.0.8 0x1 0x2 aa:bb:cc:dd:ee:ff * wlan0"));

        TetheringDevices.getInstance().initialize(app);
        String first = null;
        // Reads the host's real ARP table: the header line is skipped and the first column of the
        // first data row is kept. With an empty table, first stays null and no gateway device is
        // expected.
        try (BufferedReader arp = new BufferedReader(new FileReader("/proc/net/arp"))) {
            arp.readLine();
            String row = arp.readLine();
            if (row != null) first = row.split(" +")[0];
        }
        ConnectedDevice gateway = TetheringDevices.getInstance().getGatewayDevice();
        assertEquals(first, gateway == null ? null : gateway.getIpAddress());

        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        assertEquals("127.0.0.1", ConnectedDevice.getHotspotIpAddress(app));
    }

    @Test
    public void audioTrackPlaysOnTheFirstWriteAfterEachBuild() throws Exception {
        // This builds a 16 kHz mono 16-bit track with a 3200-byte buffer. Reflection reads the
        // private mAudioTrack again after each call, since the wrapper may replace it.
        WTAudioTrack track = new WTAudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 3200, AudioTrack.MODE_STREAM);
        java.lang.reflect.Field inner = WTAudioTrack.class.getDeclaredField("mAudioTrack");
        inner.setAccessible(true);
        // A new track must not play until the first write. After setStreamType it must again wait
        // for the next write before playing.
        assertNotEquals(AudioTrack.PLAYSTATE_PLAYING, ((AudioTrack) inner.get(track)).getPlayState());
        track.write(new short[]{1, 2}, 0, 2);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, ((AudioTrack) inner.get(track)).getPlayState());
        track.setStreamType(AudioManager.STREAM_VOICE_CALL);
        assertNotEquals(AudioTrack.PLAYSTATE_PLAYING, ((AudioTrack) inner.get(track)).getPlayState());
        track.write(new short[]{1, 2}, 0, 2);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, ((AudioTrack) inner.get(track)).getPlayState());
    }

    @Test
    public void onlyTheStoresInstallersCountAsTheStore() {
        // With no installer recorded, and with an unrelated installer, the check is false. Only
        // com.android.vending makes it true.
        assertFalse(GeneralUtils.INSTANCE.playstoreAppVerfication(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example.sideload");
        assertFalse(GeneralUtils.INSTANCE.playstoreAppVerfication(app));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        assertTrue(GeneralUtils.INSTANCE.playstoreAppVerfication(app));
    }
}
