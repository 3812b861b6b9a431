/*
 * Wraps an AudioTrack and keeps its constructor arguments, so the track can be rebuilt with
 * another stream type. Playback starts by itself: the first write after each build calls play. The
 * public methods synchronize on this object, so a rebuild can't interleave with a write.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.media.AudioTrack;

public class WTAudioTrack {

    private int mStreamType;
    private int mSampleRateInHz;
    private int mChannelConfig;
    private int mAudioFormat;
    private int mBufferSizeInBytes;
    private int mMode;

    private AudioTrack mAudioTrack;

    /**
     * True right after each build, and cleared by the first write once it has called play.
     */
    private boolean mJustInitialized = true;
    public WTAudioTrack(final int mStreamType,
                        final int mSampleRateInHz,
                        final int mChannelConfig,

                        final int mAudioFormat,
                        final int mBufferSizeInBytes,
                        final int mMode) {

        this.mAudioFormat = mAudioFormat;
        this.mBufferSizeInBytes = mBufferSizeInBytes;
        this.mChannelConfig = mChannelConfig;
        this.mMode = mMode;
        this.mSampleRateInHz = mSampleRateInHz;
        this.mStreamType = mStreamType;

        initialize();
    }

    private void initialize(){
        // An existing track is released before it is replaced.
        if (null != mAudioTrack){
            release();
        }

        mAudioTrack = new AudioTrack(mStreamType,
                mSampleRateInHz,
                mChannelConfig,
                mAudioFormat,
                mBufferSizeInBytes,
                mMode);

        mJustInitialized = true;
    }


    public synchronized void stop(){
        mAudioTrack.stop();
    }

    public synchronized void release(){
        mAudioTrack.release();
    }


    public synchronized void play(){
        mAudioTrack.play();
    }


    public synchronized void setStreamType(int mStreamType) {
        // initialize then sees the track still non-null and calls release again before building
        // the new one.
        release();

        this.mStreamType = mStreamType;

        initialize();
    }



    /**
     * The data is written before play, so a freshly built track already has audio queued when
     * playback starts.
     */
    public synchronized void write(short[] audioData, int offsetInShorts, int sizeInShorts) {
        mAudioTrack.write(audioData, offsetInShorts, sizeInShorts);

        if (mJustInitialized){
            play();
            mJustInitialized = false;
        }
    }

}
