/*
 * Runs on its own thread as a Runnable and expects ManageAllSockets to already hold a connected
 * socket. Another thread stops it by setting the static recording flag to false.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.recoreder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.socket_manager.ManageAllSockets;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Captures 16 kHz mono 16-bit PCM and writes raw chunks to the shared socket until recording turns
 * false or a write fails.
 */
public class MyVoiceRecorder implements Runnable {
    private static final int AUDIO_RATE = 16000;
    /**
     * Volatile so a write from another thread is seen by the loop; run never sets it back to true,
     * so a later run exits at once unless it is reset.
     */
    public static volatile boolean recording = true;


    @Override
    public void run() {

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
        int min_buffer_rate = AudioRecord.getMinBufferSize(AUDIO_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (min_buffer_rate == AudioRecord.ERROR || min_buffer_rate == AudioRecord.ERROR_BAD_VALUE) {
            // 32000 bytes is one second of audio: 16000 samples per second times 2 bytes per
            // 16-bit sample.
            min_buffer_rate = 32000;
        }
        Log.d("nestlebuffer", min_buffer_rate+"");
        OutputStream outputStream;
        try {
            outputStream = ManageAllSockets.getSocket().getOutputStream();
            // The read buffer is the same size as AudioRecord's internal buffer.
            byte[] bytes = new byte[min_buffer_rate];
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, AUDIO_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, min_buffer_rate);
            audioRecord.startRecording();
            while (recording) {
                Log.d("nestle", "run: recording");

                int len = audioRecord.read(bytes, 0, bytes.length);
                // Only the bytes read are sent, each chunk before the next read reuses the buffer.
                // A failed write ends the recording.
                try {
                    if (len > 0) {
                        outputStream.write(bytes, 0, len);
                        outputStream.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Reached when the loop ends or a write fails; if getOutputStream throws, the
            // AudioRecord is never created.
            audioRecord.stop();
            audioRecord.release();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Walks the rates in ascending order and keeps the last one with a positive minimum buffer
     * size, giving the highest supported rate, or 8000 if none is supported.
     */
    public int getValidInRates() {

        int[] rates = {8000, 11025, 16000, 22050, 32000, 44100, 48000};
        int bestRate = 8000;
        for (int rate : rates)
            if (AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) > 0)
                bestRate = rate;

        return bestRate;

    }
}
