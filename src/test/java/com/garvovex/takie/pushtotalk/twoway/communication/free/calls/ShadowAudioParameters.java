package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.media.AudioManager;
import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

/** Robolectric's audio, with what it lacks for a call: 16-bit samples written to a track, and "key=value" parameters. */
public final class ShadowAudioParameters {
    private ShadowAudioParameters() {
    }

    /** Takes "key=value" without the trailing ';', as Android's parameter parser does. */
    @Implements(AudioManager.class)
    public static class Manager extends ShadowAudioManager {
        @Override
        @Implementation
        protected void setParameters(String keyValuePairs) {
            super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
        }
    }

    /** Keeps the samples written as shorts, little-endian, in {@link #played}. */
    @Implements(AudioTrack.class)
    public static class Track extends ShadowAudioTrack {
        static final ByteArrayOutputStream played = new ByteArrayOutputStream();

        @Implementation
        protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
            synchronized (played) {
                for (int i = offsetInShorts; i < offsetInShorts + sizeInShorts; i++) {
                    played.write(audioData[i]);
                    played.write(audioData[i] >> 8);
                }
            }
            return sizeInShorts;
        }
    }
}
