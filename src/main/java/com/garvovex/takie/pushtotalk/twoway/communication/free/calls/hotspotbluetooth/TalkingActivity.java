/*
 * Runs one call over an already-open socket taken from Socket_Creator. A listening thread reads
 * framed messages and plays received audio or shows received JPEG frames. A push-to-talk thread
 * records the microphone and sends it, and an optional camera thread sends compressed preview
 * frames. Each frame on the wire is a command byte, an int length and a payload: 0 carries the
 * sender's sample rate, 1 little-endian 16-bit mono PCM, 2 a JPEG image, and 3 is ignored. Both
 * sending threads write whole frames while holding the socket object's lock, and any I/O failure,
 * a missing socket or the end-call dialog funnels into CLOSESOCKET, which acts once and leads back
 * to MainActivity.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.hotspotbluetooth;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.skyfishjy.library.RippleBackground;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect.MainActivity;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.CameraSurfaceView;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Creator;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.Socket_Types;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.WTAudioTrack;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TalkingActivity extends AppCompatActivity {

    FrameLayout body;

    AudioTrack audioTrack;
    public boolean playing = true;

    /**
     * Mounting angle in degrees of the camera in use, refreshed when video starts or the camera is
     * flipped; onPreviewFrame rotates each outgoing JPEG by this value minus 90.
     */
    public int mCameraOrientation;

    public TextView btn_speak;

    /**
     * Toggled by the video-call button only to pick its icon; whether video is running follows the
     * watching thread, not this flag.
     */
    boolean isStopped = false;
    public TextView btn_call;
    RelativeLayout btn_camera;

    public ImageView btn_camera_img;
    ImageView btn_v_call;

    TextView btn_vol_up, btn_vol_down;

    TextView txt_volume_status;

    Chronometer bt_chronometer;

    TextView txt_current_user;

    Listening listening;

    SpeakingLive speakingLive;
    Socket_Types mySocket;
    /**
     * Set when the user confirms ending the call, so CLOSESOCKET goes straight to MainActivity
     * instead of showing the dismissed-call dialog.
     */
    public boolean mWantToClose = false;

    private AudioManager audioManager;

    private PowerManager.WakeLock mWakeLock;

    /**
     * Guards CLOSESOCKET so only the first caller, from whichever thread fails first, navigates
     * away; onDestroy also sets it to silence any later call.
     */
    private AtomicBoolean mSocketClosed;

    public CameraSurfaceView cameraSurfaceView;

    public int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    public boolean mControls = true;
    /**
     * Activity-wide rather than per talk session: the sample-rate frame goes out before the first
     * audio frame of the whole call and never again, even across several presses of TALK.
     */
    public boolean mFirstTime = true;

    public ViewGroup buttonsContainer;
    public ImageView btn_end_call;
    public ImageView btn_reset;


    public TextView btn_back_video;
    public ImageView imageViewReceived;

    RippleBackground ripple_talk;

    RadioGroup radio_group;
    RadioButton r_high, r_low;

    RelativeLayout btn_flip_camera;
    RelativeLayout relative_hide_all, rel_bottom_bar, video_preview, rel_v_quality;

    SharedPreferences myPrefs;

    /**
     * Created lazily by the listening thread on the first audio frame; released on a read failure
     * or by the end-call dialog.
     */
    public WTAudioTrack wtAudioTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talking);

        body = findViewById(R.id.body);
        btn_speak = findViewById(R.id.btn_speak);
        btn_camera = findViewById(R.id.btn_camera);
        btn_call = findViewById(R.id.btn_call);
        video_preview = findViewById(R.id.video_preview);
        relative_hide_all = findViewById(R.id.relative_hide_all);
        rel_bottom_bar = findViewById(R.id.rel_bottom_bar);
        btn_flip_camera = findViewById(R.id.btn_flip_camera);
        rel_v_quality = findViewById(R.id.rel_v_quality);
        btn_vol_up = findViewById(R.id.btn_vol_up);
        btn_vol_down = findViewById(R.id.btn_vol_down);

        txt_volume_status = findViewById(R.id.txt_volume_status);
        bt_chronometer = findViewById(R.id.bt_chronometer);
        txt_current_user = findViewById(R.id.txt_current_user);
        btn_v_call = findViewById(R.id.btn_v_call2);

        btn_reset = findViewById(R.id.btn_reset);

        btn_back_video = findViewById(R.id.btn_back_video);

        btn_camera_img = findViewById(R.id.btn_camera_img);

        btn_end_call = findViewById(R.id.btn_end_call);

        imageViewReceived = findViewById(R.id.imageViewReceived);

        cameraSurfaceView = findViewById(R.id.surfaceViewPreview);

        ripple_talk = findViewById(R.id.ripple_talk);
        radio_group = findViewById(R.id.radio_group);
        r_high = findViewById(R.id.r_high);
        r_low = findViewById(R.id.r_low);

        findViewById(R.id.img_back_button).setOnClickListener(view -> {

            onBackPressed();

        });

        myPrefs = getSharedPreferences("WTPREFRENCE", MODE_PRIVATE);

        String userName = "" + myPrefs.getString("userName", "User");

        txt_current_user.setText(userName);

        // The call timer runs from screen creation until the user confirms hanging up.
        bt_chronometer.start();

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        txt_volume_status.setText("Vol: " + currentVolume);


        mSocketClosed = new AtomicBoolean(false);

        // Set up a reference to the power system to acquire and release the partial wake lock
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // A partial wake lock keeps the CPU running so the streaming threads continue with the
        // screen off; it is released in onDestroy.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wtfull:partialWakeLock");

        // Acquire the Wake Lock
        mWakeLock.acquire();

        // The connection is set up elsewhere and handed over through Socket_Creator; without it
        // there is no call, so CLOSESOCKET(true) returns straight to MainActivity.
        mySocket = Socket_Creator.getSocket_types();

        if (mySocket == null) {

            CLOSESOCKET(true);

            return;
        }

        mySocket.setSendBufferSize(40000);

        // Listening starts at once, so incoming audio plays even before the user presses TALK.
        listening = new Listening(mySocket);
        listening.start();

        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        this.audioManager.setParameters("noise_suppression=auto");


        // Both buttons toggle the same push-to-talk state.
        btn_call.setOnClickListener(view -> talk());

        btn_speak.setOnClickListener(view -> talk());

        // Restores the default screen and hides the video bar; the listening thread shows the bar
        // again on the next received frame.
        btn_back_video.setOnClickListener(view -> {

            relative_hide_all.setVisibility(View.VISIBLE);
            rel_bottom_bar.setVisibility(View.GONE);

        });
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // press tint.
        btn_back_video.setOnTouchListener((view, motionEvent) -> {

            rippleEffect(view, motionEvent);

            return false;
        });

        btn_flip_camera.setOnClickListener(view -> {

            if (Camera.getNumberOfCameras() > 1) {

                // Cycles to the next camera id, wrapping to 0: with two cameras, id 1 becomes (1 +
                // 1) % 2 = 0.
                int mCameraId = (cameraSurfaceView.GETCAMERA_ID() + 1) % Camera.getNumberOfCameras();

                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

                Camera.getCameraInfo(mCameraId, cameraInfo);

                mCameraOrientation = cameraInfo.orientation;

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                    mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

                } else {

                    mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

                }

                cameraSurfaceView.SETCAMERA_ID(mCameraId);
            }


        });


        // With no camera the video button is disabled, and the video-call toggle gets no listener
        // at all.
        if (Camera.getNumberOfCameras() == 0) {

            btn_camera.setEnabled(false);

        } else {


            btn_camera.setOnClickListener(view -> ON_CAMERA());

            // Flips only the icon state, then starts or stops video exactly as the camera button
            // does.
            btn_v_call.setOnClickListener(view -> {

                if (isStopped) {

                    btn_v_call.setBackground(getResources().getDrawable(R.drawable.ic_video_camera_off));
                    isStopped = false;

                } else {
                    btn_v_call.setBackground(getResources().getDrawable(R.drawable.ic_video_camera));
                    isStopped = true;

                }

                ON_CAMERA();

            });
        }

        // The end button and the reset button both ask for confirmation before closing.
        btn_end_call.setOnClickListener(view -> the_end());

        btn_end_call.setOnTouchListener((view, motionEvent) -> {

            rippleEffect(view, motionEvent);

            return false;
        });

        btn_reset.setOnClickListener(view -> the_end());

        // The volume buttons act on the music stream because received audio is played on
        // STREAM_MUSIC.
        btn_vol_up.setOnClickListener(view -> {

            AudioManager audioManager1 = (AudioManager) getSystemService(AUDIO_SERVICE);

            audioManager1.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            int currentVolume1 = audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC);

            txt_volume_status.setText("Vol: " + currentVolume1);


        });
        btn_vol_up.setOnTouchListener((view, motionEvent) -> {

            rippleEffect(view, motionEvent);

            return false;
        });

        btn_vol_down.setOnClickListener(view -> {

            AudioManager audioManager1 = (AudioManager) getSystemService(AUDIO_SERVICE);

            audioManager1.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            int currentVolume1 = audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC);

            txt_volume_status.setText("Vol: " + currentVolume1);


        });


        btn_vol_down.setOnTouchListener((view, motionEvent) -> {

            rippleEffect(view, motionEvent);

            return false;
        });

    }


    /**
     * Toggles outgoing video: a running Watching thread means video is on, so it is stopped and
     * discarded; otherwise the preview starts and a new thread begins sending frames.
     */
    private void ON_CAMERA() {

        // The resolution warning is shown once while the preference holds; the flag is written
        // before the dialog appears, so it does not repeat.
        if (!myPrefs.getBoolean("scale_down_res_shown", false)) {

            myPrefs.edit().putBoolean("scale_down_res_shown", true).apply();

            AlertDialog.Builder builder = new AlertDialog.Builder(TalkingActivity.this);
            builder.setTitle("Walkie Talkie");
            builder.setMessage("With high resolutions you could find some lag in communication");

            builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });


            AlertDialog alert = builder.create();
            alert.show();

        }

        long now = System.currentTimeMillis();

        if (now < 1000) {

            return;

        }

        // Interrupting the thread breaks its semaphore wait, so it leaves its loop and clears the
        // preview callback.
        if (watching != null) {
            cameraSurfaceView.STOP_CAMERA_PREVIEW();
            HIDE_CONTAINER();
            watching.interrupt();
            watching = null;
            btn_camera_img.setBackground(getResources().getDrawable(R.drawable.ic_video_camera));
        } else {

            cameraSurfaceView.START_CAMERA_PREVIEW();

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            // Orientation is read again here because the selected camera may have changed since
            // the last flip.
            Camera.getCameraInfo(cameraSurfaceView.GETCAMERA_ID(), cameraInfo);

            mCameraOrientation = cameraInfo.orientation;

            List<Camera.Size> availablePreviewSizes = cameraSurfaceView.GETPREVIEW_SIZES();

            if (availablePreviewSizes.isEmpty()) {

                rel_v_quality.setVisibility(View.GONE);

            } else {


                rel_v_quality.setVisibility(View.VISIBLE);

                // High selects the last size in the list and low the first, taken from the list
                // that GETPREVIEW_SIZES returned when video started.
                radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        if (checkedId == R.id.r_high) {

                            r_low.setTextColor(getColor(R.color.black));
                            r_high.setTextColor(getColor(R.color.white));

                            if (availablePreviewSizes.size() - 1 >= 0)
                                cameraSurfaceView.SETPREVIEW_SIZE(availablePreviewSizes.get(availablePreviewSizes.size() - 1));

                        } else if (checkedId == R.id.r_low) {

                            r_low.setTextColor(getColor(R.color.white));
                            r_high.setTextColor(getColor(R.color.black));

                            if (availablePreviewSizes.size() > 0)
                                cameraSurfaceView.SETPREVIEW_SIZE(availablePreviewSizes.get(0));


                        }
                    }
                });

            }


            SHOW_CONTAINER();
            watching = new Watching(mySocket);


            watching.start();

            btn_camera_img.setBackground(getResources().getDrawable(R.drawable.ic_video_camera_on));
        }
    }

    public void SHOW_CONTAINER() {


        rel_v_quality.setVisibility(View.VISIBLE);
        video_preview.setVisibility(View.VISIBLE);

    }

    public void HIDE_CONTAINER() {


        rel_v_quality.setVisibility(View.GONE);
        video_preview.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onBackPressed() {

        the_end();

        return;
    }

    /**
     * Push-to-talk toggle: a live SpeakingLive means the user is talking, so its loop is told to
     * stop after its current read and the reference is dropped. Otherwise a new recorder thread
     * starts and the labels switch to OVER.
     */
    private void talk() {

        if (speakingLive != null) {

            speakingLive.stopRecording();

            speakingLive = null;

            btn_speak.setText("TALK");
            btn_call.setText("TALK");

            ripple_talk.clearAnimation();
            ripple_talk.stopRippleAnimation();


        } else {
            speakingLive = new SpeakingLive(mySocket);
            speakingLive.start();
            btn_speak.setText("OVER");
            btn_call.setText("OVER");

            ripple_talk.startRippleAnimation();
        }
    }


    /**
     * Asks before hanging up. OK releases playback, stops the timer and marks the close as
     * user-initiated, so CLOSESOCKET(false) navigates directly without the dismissed dialog.
     */
    private void the_end() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Are you sure to quit the call");

        builder.setPositiveButton("OK", (dialog, id) -> {

            playing = false;

            if (wtAudioTrack != null) {
                wtAudioTrack.release();
            }

            bt_chronometer.stop();

            mWantToClose = true;

            CLOSESOCKET(false);

        });

        builder.setNegativeButton("CANCEL", (dialog, id) -> {

        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroy() {

        // Releases the wake lock taken in onCreate.
        mWakeLock.release();

        // The call ends with the screen: no dismissal is reported after it, and the recorder,
        // the camera and the frame sender stop.
        mSocketClosed.set(true);
        if (speakingLive != null) speakingLive.stopRecording();
        cameraSurfaceView.STOP_CAMERA_PREVIEW();
        if (watching != null) watching.interrupt();

        // Clears the shared socket holder so a later screen does not pick up this call's
        // connection.
        Socket_Creator.setSocket_types(null);

        super.onDestroy();
    }

    /**
     * getAndSet lets the first call win and makes every later one a no-op, from any thread.
     * wantconnect or a user hang-up leaves at once. Any other close, such as a lost peer or an I/O
     * error, first shows the dismissed dialog, posted to the UI thread because callers are often
     * worker threads.
     */
    public void CLOSESOCKET(boolean wantconnect) {

        if (!mSocketClosed.getAndSet(true)) {
            Socket_Creator.setSocket_types(null);

            if (mWantToClose || wantconnect) {

                startActivity(new Intent(this, MainActivity.class));
                finish();

            } else {
                runOnUiThread(new Runnable() {

                    public void run() {

                        AlertDialog.Builder builder = new AlertDialog.Builder(TalkingActivity.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage("The call is dismissed");

                        builder.setPositiveButton("OK", (dialog, id) -> {

                            startActivity(new Intent(TalkingActivity.this, MainActivity.class));
                            finish();

                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }
                });
            }
        }
    }

    Watching watching;
    private static final int AUDIO_RATE = 16000;

    public int SAMPLE_RATE() {
        // Returns the first candidate rate that the recorder supports, or -1
        int[] mSampleRates = {8000, 11025, 16000, 22050, 44100, 48000};

        // getMinBufferSize returns a negative error code for an unsupported rate, so a positive
        // size marks a usable one; on a device that supports 8000 Hz the result is always 8000,
        // since it is tried first.
        for (int rate : mSampleRates) {
            int bufferSize = AudioRecord
                    .getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (bufferSize > 0) {
                return rate;
            }
        }
        return -1;
    }

    /**
     * Sends camera frames: onPreviewFrame fills imageBytes and run() writes it out.
     * recorderSemaphore, starting at 1, lets the preview fill the slot; writerSemaphore, starting
     * at 0, tells the writer a frame is ready. At most one frame is pending, and frames that
     * arrive while it is being written are dropped.
     */
    private class Watching extends Thread implements Camera.PreviewCallback {
        private boolean mRecording;
        private Semaphore recorderSemaphore;
        private Semaphore writerSemaphore;
        private byte[] imageBytes;
        private Socket_Types mySocket;

        Watching(Socket_Types mySocket) {
            this.mySocket = mySocket;
            imageBytes = null;
            recorderSemaphore = new Semaphore(1);
            writerSemaphore = new Semaphore(0);
            mRecording = false;
        }

        @Override
        public void run() {
            cameraSurfaceView.SETPREVIEW_CALLBACK(this);
            try {
                DataOutputStream os = new DataOutputStream(mySocket.getOutputStream());

                mRecording = true;
                while (!isInterrupted() && mRecording) {
                    try {
                        // Blocks until a frame is ready; an interruption ends the loop after this
                        // pass.
                        writerSemaphore.acquire();
                    } catch (InterruptedException e) {
                        mRecording = false;
                    }

                    // Holding the socket lock keeps this frame's command byte, length and JPEG
                    // together while audio is sent at the same time; releasing recorderSemaphore
                    // lets the next preview frame be accepted.
                    synchronized (mySocket) {
                        if (imageBytes != null) {
                            os.writeByte(2);
                            os.writeInt(imageBytes.length);
                            os.write(imageBytes);
                        }

                        recorderSemaphore.release();
                    }
                }

                // Stops further frames once sending ends; IllegalStateException is ignored in case
                // the camera was already released.
                try {
                    cameraSurfaceView.SETPREVIEW_CALLBACK(null);
                } catch (IllegalStateException ignored) {
                }
            } catch (IOException e) {
                // A write failure means the connection is gone, so the call is closed with the
                // dismissed dialog.
                mRecording = false;
                CLOSESOCKET(false);
            }
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) throws IllegalStateException {

            // Compression runs for every preview frame; only frames that win the semaphore below
            // are kept.
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();

            YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, camera.getParameters().getPreviewSize().width, camera
                    .getParameters().getPreviewSize().height, null);

            yuvimage.compressToJpeg(
                    new Rect(0, 0, yuvimage.getWidth(),
                            yuvimage.getHeight()), 50, outstr);

            // tryAcquire never blocks the camera callback: if the previous frame is still being
            // written, this one is discarded.
            if (recorderSemaphore.tryAcquire()) {
                imageBytes = outstr.toByteArray();

                // Orientation 90 sends the JPEG unchanged, 270 rotates it by 180 and 0 by -90; the
                // receiver then turns every frame a further 90 degrees.
                int rotate = mCameraOrientation - 90;

                if (rotate != 0) {

                    Bitmap img = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                    Matrix matrix = new Matrix();

                    matrix.postRotate(rotate);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

                    // The decoded and rotated bitmaps are recycled as soon as the rotated image is
                    // re-encoded.
                    img.recycle();

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);

                    rotatedBitmap.recycle();

                    imageBytes = outputStream.toByteArray();
                }

                // Signals the writer only after imageBytes holds the final, possibly rotated,
                // JPEG.
                writerSemaphore.release();
            }
        }
    }

    /**
     * Reads frames until the stream fails; each pass consumes one command byte and one length,
     * then acts on the command. Any IOException, including a bad length or the peer closing, ends
     * the call.
     */
    private class Listening extends Thread {

        private Socket_Types mSocket;

        Listening(Socket_Types socket) {
            mSocket = socket;
        }

        /**
         * Reads exactly len bytes in pieces of at most 8192, so the buffer grows with the data
         * actually received instead of trusting a large declared length up front. Example: len
         * 20000 takes at least three reads, such as 8192, 8192 and 3616; a negative len, or the
         * stream ending early, throws.
         */
        private byte[] readPayload(DataInputStream is, int len) throws IOException {
            if (len < 0) {
                throw new IOException("Invalid payload length: " + len);
            }
            // len 0 gives a zero-size chunk; the loop never runs and an empty array is returned.
            int chunkSize = Math.min(len, 8192);
            ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
            byte[] chunk = new byte[chunkSize];
            int remaining = len;
            while (remaining > 0) {
                int n = is.read(chunk, 0, Math.min(remaining, chunk.length));
                if (n < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        }

        @Override
        public void run() {
            DataInputStream is;

            try {
                wtAudioTrack = null;
                is = new DataInputStream(mSocket.getInputStream());

                // The default rate, used if audio arrives before any encoding frame.
                int sample_rate = 8000;

                while (!listening.isInterrupted()) {

                    byte command = is.readByte();
                    int len = is.readInt();

                    if (command == 0) { // Encoding

                        // The payload of an encoding frame is the four-byte rate itself, so len is
                        // not used to read it.
                        sample_rate = is.readInt();

                    } else if (command == 1) { // Audio
                        // The track is built once, at the rate known when the first audio frame
                        // arrives; a later encoding frame does not rebuild it. Its buffer is twice
                        // the minimum the platform reports.
                        if(wtAudioTrack==null) {
                            wtAudioTrack = new WTAudioTrack(AudioManager.STREAM_MUSIC, sample_rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioTrack.getMinBufferSize(sample_rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2, AudioTrack.MODE_STREAM);
                        }

                        byte[] recvBuffer = readPayload(is, len);

                        // Two bytes per little-endian sample: 640 bytes give 320 samples, and an
                        // odd trailing byte is dropped.
                        short[] data = new short[recvBuffer.length / 2];

                        ByteBuffer.wrap(recvBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(data);

                        wtAudioTrack.write(data, 0, data.length);

                    } else if (command == 2) { // Video str
                        byte[] recvBuffer = readPayload(is, len);

                        if (imageViewReceived != null) {

                            Bitmap myBitmap;

                            // decodeByteArray returns null for data it cannot decode, so a corrupt
                            // frame is skipped.
                            myBitmap = BitmapFactory.decodeByteArray(recvBuffer, 0, len);

                            if (myBitmap != null) {

                                Matrix matrix = new Matrix();

                                // Every received frame is turned a further 90 degrees,
                                // complementing the sender's orientation-minus-90 rotation.
                                matrix.postRotate(90);

                                Bitmap rotatedBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);

                                myBitmap.recycle();

                                if (rotatedBitmap != null) {

                                    // View changes must run on the UI thread, so the swap is
                                    // posted; the previous bitmap is recycled only after the view
                                    // holds the new one.
                                    imageViewReceived.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            relative_hide_all.setVisibility(View.GONE);

                                            rel_bottom_bar.setVisibility(View.VISIBLE);

                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageViewReceived.getDrawable();

                                            imageViewReceived.setImageBitmap(rotatedBitmap);

                                            if (bitmapDrawable != null) {
                                                if (bitmapDrawable.getBitmap() != null) {
                                                    bitmapDrawable.getBitmap().recycle();
                                                }
                                            }
                                        }
                                    });
                                }
                            }


                        } else {
                            if (wtAudioTrack != null) {
                                wtAudioTrack.release();
                            }
                            return;
                        }
                    } else if (command == 3) {
                        // Ignored
                    } else { // Bad command. Skip
                        // Unknown commands are skipped by their declared length so the next read
                        // lands on a frame header.
                        is.skipBytes(len);
                    }
                }
            } catch (IOException e) {

                e.printStackTrace();
                // The peer hung up or the socket was closed: the track is released and the call
                // reported closed.
                if (wtAudioTrack != null) {
                    wtAudioTrack.release();
                }
                CLOSESOCKET(false);
            }

        }
    }


    /**
     * Records the microphone while mRecording is set and streams it. The recording loop copies
     * each read into bBuffer only when the writer thread has finished the previous chunk; the
     * writer converts it to bytes and sends it. Chunks read while the writer is busy are discarded
     * rather than queued.
     */
    private class SpeakingLive extends Thread {

        public final Socket_Types mSocket;
        /**
         * Marked volatile because stopRecording is called from the UI thread, while the recording
         * loop and the writer both read the flag.
         */
        public volatile boolean mRecording;
        Semaphore recorderSemaphore;
        Semaphore writerSemaphore;

        SpeakingLive(Socket_Types socket) {
            mSocket = socket;
            mRecording = false;
            recorderSemaphore = new Semaphore(1);
            writerSemaphore = new Semaphore(0);
        }

        @Override
        public void run() {

            // If no rate is supported, -1 and an error-code buffer size reach AudioRecord; the
            // catch blocks below report the resulting failure.
            int sampleRate = SAMPLE_RATE();
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            try {

                // Without microphone permission the thread ends silently; the labels still read
                // OVER until the user toggles again.
                if (ActivityCompat.checkSelfPermission(TalkingActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }

                AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

                final AtomicInteger bLen = new AtomicInteger(0);

                audioRecord.startRecording();

                // minBufferSize is in bytes and each 16-bit sample takes two, so a 1280-byte
                // minimum gives 640-sample reads.
                short[] buffer = new short[minBufferSize / 2];

                mRecording = true;

                short[] bBuffer = new short[buffer.length];

                Thread writerThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            DataOutputStream os = new DataOutputStream(mSocket.getOutputStream());

                            while (mRecording) {
                                try {
                                    writerSemaphore.acquire();
                                } catch (InterruptedException e) {
                                    mRecording = false;
                                }
                                // The lock keeps the optional encoding frame and the audio frame
                                // contiguous with respect to video frames; bLen is reset so a
                                // wake-up without new data sends nothing.
                                synchronized (mSocket) {
                                    int len = bLen.get();
                                    bLen.set(0);

                                    if (len > 0) {
                                        byte[] bytes = new byte[len * 2];

                                        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(bBuffer, 0, len);

                                        if (mFirstTime) { // Send encoding first. Only once
                                            mFirstTime = false;

                                            os.writeByte(0);
                                            os.writeInt(4);
                                            os.writeInt(sampleRate);
                                        }

                                        os.writeByte(1);
                                        os.writeInt(bytes.length);
                                        os.write(bytes, 0, bytes.length);
                                    }

                                    // Released on every pass, even when nothing was sent, so the
                                    // recording loop can hand over the next chunk.
                                    recorderSemaphore.release();
                                }
                            }
                        } catch (IOException e) {
                            // Clearing mRecording also ends the recording loop, which then stops
                            // and releases the recorder.
                            mRecording = false;
                            CLOSESOCKET(false);
                        }
                    }
                });
                writerThread.start();

                while (mRecording) {
                    int len = audioRecord.read(buffer, 0, buffer.length);

                    // Only positive reads are handed over, and only once the previous chunk is
                    // done; otherwise this chunk is lost.
                    if (len > 0 && recorderSemaphore.tryAcquire()) {
                        bLen.set(len);
                        // Copied into bBuffer because buffer is overwritten by the next read while
                        // the writer may still be converting.
                        System.arraycopy(buffer, 0, bBuffer, 0, len);

                        writerSemaphore.release();
                    }
                }

                // Interrupting wakes the writer from its semaphore wait; it sends at most one
                // pending chunk and exits.
                writerThread.interrupt();
                audioRecord.stop();
                audioRecord.release();
            } catch (IllegalArgumentException e) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        AlertDialog.Builder builder = new AlertDialog.Builder(TalkingActivity.this);
                        builder.setTitle("Walkie Talkie");
                        builder.setMessage("Initialization Error");
                        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                CLOSESOCKET(true);

                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();

                    }
                });

            } catch (IllegalStateException ex) {
                runOnUiThread(new Runnable() {

                    public void run() {

                        AlertDialog.Builder builder = new AlertDialog.Builder(TalkingActivity.this);
                        builder.setTitle("Walkie Talkie");
                        builder.setMessage("Initialization Error");
                        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                CLOSESOCKET(true);

                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();

                    }
                });

            }
        }

        /**
         * Only clears the flag; the loop notices after its current read returns, then stops the
         * writer and releases the recorder.
         */
        public void stopRecording() {
            mRecording = false;
        }
    }


    /**
     * Tints the view's background while it is pressed and clears the tint on release; the touch
     * listeners return false so clicks still go through.
     */
    private void rippleEffect(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                try {
                    view.getBackground().setColorFilter(getResources().getColor(R.color.ripl), PorterDuff.Mode.SRC_ATOP);
                    view.invalidate();
                } catch (Exception ignored) {

                }
                break;
            }

            case MotionEvent.ACTION_UP: {

                view.getBackground().clearColorFilter();
                view.invalidate();
                break;
            }

        }
    }


}
