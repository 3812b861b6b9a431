/*
 * Tests TalkingActivity over a real loopback TCP pair. Setup accepts a socket on a free port and
 * hands the app's end to Socket_Creator as a HOTSPOT_WIFI Socket_Types. It keeps the peer's end
 * with a 5 s read timeout, so a read that gets no data fails instead of hanging. A frame is a
 * command byte, a 4-byte big-endian length and the payload. In these tests command 0 carries the
 * sample rate, 1 carries audio and 2 a JPEG image. Audio that the app plays lands in the Track
 * shadow's played buffer, and the fake microphone hears sample 7 in every test.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.MainActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth.TalkingActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Creator;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static com.garvovex.takie.pushtotalk.twoway.communication.free.calls.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A call over a loopback socket; the test is the other phone and speaks the frames: command, length, payload. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAudioParameters.Manager.class, ShadowAudioParameters.Track.class})
public class TalkingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    // This buffer is static in the Track shadow, so setup resets it; each short written arrives as
    // two bytes, low byte first.
    private final ByteArrayOutputStream played = ShadowAudioParameters.Track.played;
    private Socket peer;
    private DataOutputStream toApp;
    private DataInputStream fromApp;

    @Before
    public void call() throws IOException {
        // Permissions and two camera infos, id 0 facing back and id 1 facing front, both at 90°,
        // are set before any activity starts, so a flip has a front camera to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
        played.reset();
        microphone(7);
        // Port 0 lets the OS pick a free port. The server socket only pairs the two ends and is
        // closed by try-with-resources, while the connected and accepted sockets stay open.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Socket app = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            peer = server.accept();
            peer.setSoTimeout(5000);
            // The P2P channel is null because this call runs over hotspot Wi-Fi.
            Socket_Creator.setSocket_types(new Socket_Types(this.app, null, app, Socket_Types.HOTSPOT_WIFI));
        }
        toApp = new DataOutputStream(peer.getOutputStream());
        fromApp = new DataInputStream(peer.getInputStream());
    }

    @After
    public void hangUp() throws IOException {
        // Closing the peer ends the app's reader with end of stream; the audio source and camera
        // infos are static in their shadows, so they are cleared as well.
        peer.close();
        ShadowAudioRecord.clearSource();
        ShadowCamera.clearCameraInfo();
    }

    // Writes one frame and flushes it, so the app receives it at once and not only when the
    // stream's buffer fills.
    private void frame(int command, byte[] payload) throws IOException {
        toApp.writeByte(command);
        toApp.writeInt(payload.length);
        toApp.write(payload);
        toApp.flush();
    }

    @Test
    public void whatThePeerSendsIsPlayedAndShownAndAnUnknownCommandIsSkipped() throws Exception {
        TalkingActivity talking = start(TalkingActivity.class);
        // Frame 0 is written by hand: a length of 4 and, as payload, the int 16000 as the sample
        // rate.
        toApp.writeByte(0);
        toApp.writeInt(4);
        toApp.writeInt(16000);
        // Command 9 is unknown; its 3 bytes must be skipped by their length, or the audio frame
        // that follows would be misread and played wrong.
        frame(9, new byte[]{1, 2, 3});
        // Four 16-bit little-endian samples, 1 to 4; played must hold these same 8 bytes, which
        // proves the track got these shorts in this order.
        frame(1, new byte[]{1, 0, 2, 0, 3, 0, 4, 0});
        waitFor(() -> played.size() == 8);
        assertArrayEquals(new byte[]{1, 0, 2, 0, 3, 0, 4, 0}, played.toByteArray());
        // The track built for playback is expected to run at the 16000 sent in frame 0.
        assertEquals(16000, HotspotTest.field(talking.wtAudioTrack, "mSampleRateInHz"));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8×4 bitmap compressed to JPEG at quality 80 gives a small but valid image payload for
        // command 2.
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        frame(2, jpeg.toByteArray());
        ImageView received = talking.findViewById(R.id.imageViewReceived);
        waitFor(() -> received.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, talking.findViewById(R.id.rel_bottom_bar).getVisibility());
        // A received image shows the bottom bar and hides relative_hide_all; the back button
        // brings relative_hide_all back.
        assertEquals(View.GONE, talking.findViewById(R.id.relative_hide_all).getVisibility());
        talking.findViewById(R.id.btn_back_video).performClick();
        assertEquals(View.VISIBLE, talking.findViewById(R.id.relative_hide_all).getVisibility());
    }

    // The app reports a lost call with a dialog whose message is "The call is dismissed"; only the
    // latest dialog is checked, so an older one does not count.
    private static boolean dismissed() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().equals("The call is dismissed");
    }

    @Test
    public void aNegativeLengthStopsTheReaderAndTheCall() throws Exception {
        start(TalkingActivity.class);
        // An audio frame header with a length of -2 and no payload; the call must end without
        // anything being played.
        toApp.writeByte(1);
        toApp.writeInt(-2);
        toApp.flush();
        waitFor(TalkingTest::dismissed);
        assertEquals(0, played.size());
    }

    @Test
    public void talkSendsTheSampleRateThenTheMicrophonesSamplesUntilOver() throws Exception {
        TalkingActivity talking = start(TalkingActivity.class);
        TextView talk = talking.findViewById(R.id.btn_speak);
        // One click turns both buttons to OVER; the app then sends frame 0 with a positive rate,
        // followed by audio frames.
        talk.performClick();
        assertEquals("OVER", talk.getText().toString());
        assertEquals("OVER", ((TextView) talking.findViewById(R.id.btn_call)).getText().toString());
        assertEquals(0, fromApp.readByte());
        assertEquals(4, fromApp.readInt());
        assertTrue(fromApp.readInt() > 0);
        assertEquals(1, fromApp.readByte());
        byte[] samples = new byte[fromApp.readInt()];
        fromApp.readFully(samples);
        // The microphone fills its buffer with shorts of 7, so the first little-endian sample
        // arrives as the bytes 7 then 0.
        assertEquals(7, samples[0]);
        assertEquals(0, samples[1]);
        talk.performClick();
        assertEquals("TALK", talk.getText().toString());
    }

    @Test
    public void videoSendsCameraFramesFlipsAndChangesQuality() throws Exception {
        TalkingActivity talking = start(TalkingActivity.class);
        talking.findViewById(R.id.btn_camera).performClick();
        idle();
        assertEquals(View.VISIBLE, talking.findViewById(R.id.video_preview).getVisibility());
        assertEquals(View.VISIBLE, talking.findViewById(R.id.rel_v_quality).getVisibility());
        assertEquals(R.drawable.ic_video_camera_on, shadowOf(talking.findViewById(R.id.btn_camera_img).getBackground()).getCreatedFromResId());

        // The surface view opens the camera; its preview size gives the NV21 length
        // width×height×3/2, for example 640×480 gives 460800 bytes.
        Camera camera = (Camera) HotspotTest.field(talking.cameraSurfaceView, "myCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Preview frames are fed in until the app has written something back, and the first byte
        // it sent must be command 2.
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(nv21);
            try {
                return fromApp.available() > 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(2, fromApp.readByte());

        talking.findViewById(R.id.btn_flip_camera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, talking.mCameraFacing);

        ((RadioButton) talking.findViewById(R.id.r_low)).setChecked(true);
        // The chosen quality is stored as "width" in app_prefs, where -1 means unset; the check
        // proves both values were written and that high is wider.
        int low = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getInt("width", -1);
        ((RadioButton) talking.findViewById(R.id.r_high)).setChecked(true);
        int high = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getInt("width", -1);
        assertTrue(low > 0 && high > low);

        talking.findViewById(R.id.btn_camera).performClick();
        assertEquals(View.INVISIBLE, talking.findViewById(R.id.video_preview).getVisibility());
    }

    @Test
    public void volumeShowsEachChange() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The volume is set to 5 before the screen starts; the label follows each click, up to 6,
        // then down twice to 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        TalkingActivity talking = start(TalkingActivity.class);
        TextView volume = talking.findViewById(R.id.txt_volume_status);
        assertEquals("Vol: 5", volume.getText().toString());
        talking.findViewById(R.id.btn_vol_up).performClick();
        assertEquals("Vol: 6", volume.getText().toString());
        talking.findViewById(R.id.btn_vol_down).performClick();
        talking.findViewById(R.id.btn_vol_down).performClick();
        assertEquals("Vol: 4", volume.getText().toString());
    }

    @Test
    public void endCallAsksFirstThenClosesTheSocketAndReturnsToTheMenu() throws Exception {
        TalkingActivity talking = start(TalkingActivity.class);
        talking.findViewById(R.id.btn_end_call).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the call going; only the positive one finishes the screen,
        // opens MainActivity and closes the socket, which the peer reads as -1.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(talking.isFinishing());
        talking.findViewById(R.id.btn_end_call).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(talking.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(talking).getComponent().getClassName());
        assertEquals(-1, fromApp.read());
    }

    @Test
    public void whenThePeerHangsUpWhileHeardTheCallIsDismissedAndItsTrackReleased() throws Exception {
        TalkingActivity talking = start(TalkingActivity.class);
        // A one-sample frame is played first, so the track is in use when the peer closes its end.
        frame(1, new byte[]{1, 0});
        waitFor(() -> played.size() == 2);
        peer.close();
        waitFor(TalkingTest::dismissed);
        // After the dismissal the inner AudioTrack must be released, which leaves it in
        // STATE_UNINITIALIZED.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, ((AudioTrack) HotspotTest.field(talking.wtAudioTrack, "mAudioTrack")).getState());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted(talking).getComponent().getClassName());
    }

    @Test
    public void leavingTheScreenWithVideoOnReleasesTheCamera() throws Exception {
        ActivityController<TalkingActivity> controller = Robolectric.buildActivity(TalkingActivity.class).setup();
        TalkingActivity talking = controller.get();
        talking.findViewById(R.id.btn_camera).performClick();
        assertNotNull(HotspotTest.field(talking.cameraSurfaceView, "myCamera"));
        // Pausing, stopping and destroying the screen must null out the surface view's camera.
        controller.pause().stop().destroy();
        assertNull(HotspotTest.field(talking.cameraSurfaceView, "myCamera"));
    }

    @Test
    public void clearingTheCallsSocketClosesItWhileReplacingItDoesNot() throws Exception {
        Socket_Types first = Socket_Creator.getSocket_types();
        Socket_Types unconnected = new Socket_Types(app, null, new Socket(), Socket_Types.WIFI);
        // Replacing the current socket with another must leave the first one open, so a byte
        // written through it still reaches the peer.
        Socket_Creator.setSocket_types(unconnected);
        first.getOutputStream().write(42);
        assertEquals(42, fromApp.read());
        Socket_Creator.setSocket_types(first);
        // Setting null while first is current closes first, and the peer reads that as end of
        // stream, -1.
        Socket_Creator.setSocket_types(null);
        assertNull(Socket_Creator.getSocket_types());
        assertEquals(-1, fromApp.read());
        unconnected.close();
        WifiP2pManager.Channel group = ((WifiP2pManager) app.getSystemService(Context.WIFI_P2P_SERVICE)).initialize(app, Looper.getMainLooper(), null);
        // A Wi-Fi Direct Socket_Types holding a fresh P2P channel and an unconnected socket must
        // close without throwing; with no socket at all, getInputStream throws IOException.
        new Socket_Types(app, group, new Socket(), Socket_Types.WIFI_DIRECT).close();
        assertThrows(IOException.class, () -> new Socket_Types(app, null, null, Socket_Types.WIFI).getInputStream());
    }
}
