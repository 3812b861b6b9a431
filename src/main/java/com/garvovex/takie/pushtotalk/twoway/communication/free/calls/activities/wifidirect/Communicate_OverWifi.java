/*
 * Runs a push-to-talk voice session over a socket taken from ManageAllSockets. On creation it
 * shows the saved user name, starts a call timer and shows the media volume. It then starts a
 * background thread that reads raw 16 kHz mono 16-bit PCM from the socket and plays it through an
 * AudioTrack until the playing flag is cleared or the stream ends. The talk button switches
 * between TALK and OVER, starting a MyVoiceRecorder thread and setting the static recording flag;
 * back, destroy and the talk button can clear that flag. Ending the call removes the Wi-Fi Direct
 * group, closes the socket, releases the track and returns to MainActivity.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.skyfishjy.library.RippleBackground;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.recoreder.MyVoiceRecorder;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.socket_manager.ManageAllSockets;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils.MyAppConstants;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

public class Communicate_OverWifi extends AppCompatActivity
{
    SharedPreferences preferences;
    WifiManager manager;
    WifiP2pManager p2pManager;
    WifiP2pManager.Channel channel;
    TextView txt_current_user;
    TextView btn_speak;
    Chronometer bt_chronometer;
    TextView txt_volume_status;
    ImageView btn_endcall;
    RippleBackground ripple_talk;
    Socket socket;
    OutputStream outputStream;
    Thread thrd;


    /**
     * Shared between the UI thread and the listener thread: clearing it stops the playback loop at
     * its next check, but a read already blocked on the socket returns only when data arrives or
     * the socket closes.
     */
    public boolean playing = true;
    /**
     * Created on the listener thread and released by whichever of that thread, stopStreamNow or
     * onDestroy gets there.
     */
    AudioTrack audioTrack;

    TextView txt_volume_up,txt_volume_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate_over_wifi);

        // The name comes from the WTPREFRENCE preferences file; "User" is shown when none is
        // saved.
        preferences=getSharedPreferences("WTPREFRENCE",MODE_PRIVATE);
        String userName = preferences.getString("userName","User");

        txt_current_user=findViewById(R.id.txt_current_user);
        btn_speak=findViewById(R.id.btn_speak);
        bt_chronometer=findViewById(R.id.bt_chronometer);
        txt_volume_status=findViewById(R.id.txt_volume_status);
        btn_endcall=findViewById(R.id.btn_endcall);
        ripple_talk=findViewById(R.id.ripple_talk);

        txt_current_user.setText(""+userName);
        bt_chronometer.start();


        manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Manager and channel are read from static fields of MyAppConstants; endCall skips group
        // removal if either is null.
        p2pManager = MyAppConstants.cnst_manager;
        channel = MyAppConstants.cnst_channel;

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Shows the raw STREAM_MUSIC volume index, which is not a percentage; it is the same
        // stream the AudioTrack plays on.
        int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        txt_volume_status.setText("Vol: "+mediaVolume);
        // If getSocket returns null, getOutputStream throws, the catch below logs it and the
        // listener thread is never started.
        socket = ManageAllSockets.getSocket();


        try
        {
            outputStream = socket.getOutputStream();


            // Playback starts at once and runs for the life of the screen, whatever the state of
            // the talk button.
            ListenMyVoice();

        }catch (Exception e)
        {
            Log.e("TESTTAG","Exception"+e.getMessage());
        }



        findViewById(R.id.img_back_button).setOnClickListener(view -> onBackPressed());

        btn_endcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                bt_chronometer.stop();
                stopStreamNow();
            }
        });


        btn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The button's own label holds the state: TALK means idle and OVER means sending.
                // Any other text does nothing.
                String txt=btn_speak.getText().toString().trim();
                if (txt.equals("TALK"))
                {
                    // Each TALK press creates a fresh recorder and thread, replacing the
                    // references held in myVoiceRecorder and thrd.
                    myVoiceRecorder = new MyVoiceRecorder();
                    thrd = new Thread(myVoiceRecorder);

                    if (myVoiceRecorder != null)
                    {
                        // recording is set through the class, so every MyVoiceRecorder instance
                        // shares one flag. It is set before thrd.start(), so it is already true
                        // when the thread begins.
                        MyVoiceRecorder.recording = true;
                    }

                    thrd.start();

                    btn_speak.setText("OVER");
                    ripple_talk.startRippleAnimation();
                }else if (txt.equals("OVER"))
                {
                    if (myVoiceRecorder != null)
                    {
                        // Clearing the shared flag is the only stop signal sent here; the recorder
                        // thread is neither joined nor interrupted.
                        MyVoiceRecorder.recording = false;
                    }
                    btn_speak.setText("TALK");
                    ripple_talk.clearAnimation();
                    ripple_talk.stopRippleAnimation();
                }


            }
        });
    }



    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Tints the view's background with the ripl colour on ACTION_DOWN and removes the tint on
     * ACTION_UP; other actions such as ACTION_CANCEL leave the tint unchanged.
     */
    private void rippleEffect(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.ripl), PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                v.getBackground().clearColorFilter();
                v.invalidate();
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Clears the recording flag before leaving; playback is stopped later in onDestroy through
        // playing.
        if (myVoiceRecorder != null)
        {
            MyVoiceRecorder.recording = false;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (myVoiceRecorder != null)
        {
            MyVoiceRecorder.recording = false;
        }
        // Clearing playing ends the listener loop after its current read returns.
        playing = false;
        if (audioTrack != null)
        {
            audioTrack.release();
        }
    }

    //terminate the connection
    private void endCall() {
        // Group removal runs only when both manager and channel exist and fine-location permission
        // is granted. It is asynchronous, so stopStreamNow goes on to close the socket before
        // these callbacks arrive.
        if (p2pManager != null && channel != null) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
            else
            {
                p2pManager.requestGroupInfo(channel, new WifiP2pManager.GroupInfoListener() {
                    @Override
                    public void onGroupInfoAvailable(WifiP2pGroup group) {
                        Log.e("TESTTAG", "onGroupInfoAvailable");
                        // Checked again because the callback runs later, and group is null when
                        // there is no current group.
                        if (group != null && p2pManager != null && channel != null) {
                            p2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
                                @Override
                                public void onSuccess() {
                                    Log.e("TESTTAG", "onSuccess");
                                }

                                @Override
                                public void onFailure(int reason) {
                                    // The result is only logged; a failed removal does not stop
                                    // the rest of the teardown.
                                    Log.e("TESTTAG", "onFailure");
                                }
                            });
                        }
                    }
                });
            }




        } else {
            Log.e("TESTTAG", "End CALL Else");
        }
    }

    private void stopStreamNow() {



        endCall();

        try {


            // Closing the socket also ends the listener thread's blocked read, which then leaves
            // through its SocketException catch.
            outputStream = socket.getOutputStream();
            socket.close();

            playing = false;

            if (audioTrack != null) {
                audioTrack.release();
            }
        } catch (Exception e) {
            Log.e("TESTTAG", "Exception" + e.getMessage());
            e.printStackTrace();
        }

        Intent intent = new Intent(Communicate_OverWifi.this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it are cleared; finishAffinity then finishes this activity and
        // those below it that share its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finishAffinity();
        finish();
    }


    /**
     * Playback sample rate: 16000 mono 16-bit samples per second is 32000 bytes per second. Raw
     * PCM carries no header, so the received bytes are played at this rate.
     */
    private static final int AUDIO_RATE = 16000;
    MyVoiceRecorder myVoiceRecorder;

    /**
     * Tries each listed rate in ascending order and keeps the last one for which getMinBufferSize
     * returns a positive size, so it returns the highest accepted rate, or 8000 if none succeeds.
     * For example, if 48000 fails and 44100 succeeds, it returns 44100.
     */
    public int getValidOutRates() {
        int[] rates = {8000, 11025, 16000, 22050, 32000, 44100, 48000};
        int selectedRate = 8000;
        int size = 0;
        for (int rate : rates) {
            size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (size > 0) {
                selectedRate = rate;
            }
        }
        return selectedRate;
    }



    private void ListenMyVoice()
    {
        Thread listener_thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Log.e("TESTTAG", "CALLED");

                int bufferSize = AudioTrack.getMinBufferSize(AUDIO_RATE,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                // If the minimum size can't be found, it falls back to AUDIO_RATE * 2 = 32000
                // bytes, which is one second of 16-bit mono audio.
                if (bufferSize == AudioTrack.ERROR || bufferSize == AudioTrack.ERROR_BAD_VALUE) {
                    bufferSize = AUDIO_RATE * 2;
                }

                // Stream mode lets chunks be written as they arrive; play is called before the
                // first write, so each write is heard as soon as it is queued.
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                        AudioTrack.MODE_STREAM);
                audioTrack.play();
                // This local socket hides the field; both come from ManageAllSockets.getSocket().
                Socket socket;
                byte[] buffer = new byte[bufferSize];

                try {
                    socket = ManageAllSockets.getSocket();
                    InputStream is = socket.getInputStream();
                    Log.e("TESTTAG", "1" + is);


                    // Each read returns up to bufferSize bytes and only that count is written, so
                    // short reads are played without padding. The loop ends at end of stream (-1)
                    // or when playing turns false.
                    int count = is.read(buffer, 0, bufferSize);
                    while (playing && count != -1) {
                        audioTrack.write(buffer, 0, count);
                        count = is.read(buffer, 0, bufferSize);
                    }

                    // Closing a socket's input stream also closes the socket itself.
                    is.close();
                    audioTrack.release();
                } catch (SocketException e) {
                    // This branch is taken when stopStreamNow closes the socket during a read, so
                    // the track is not released here.
                    Log.e("TESTTAG", "1");
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.e("TESTTAG", "2");
                    e.printStackTrace();

                }
            }
        });
        listener_thread.start();
    }

}
