package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user: start a screen, let the main looper run, read what opened next. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> activity) {
        T started = Robolectric.buildActivity(activity).setup().get();
        idle();
        return started;
    }

    /**
     * Creates the content providers of the manifest, as Android does when the app's process starts (Robolectric
     * creates one only when its authority is first asked for); ProcessLifecycleOwner's initializer is one of them.
     */
    @SuppressWarnings("unchecked")
    static void startManifestProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's background threads run until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** A microphone that hears the same sample over and over, at about fifty reads a second, each filling half the buffer. */
    static void microphone(int sample) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                Arrays.fill(buffer, offset, offset + size / 2, (byte) sample);
                return pause(size / 2);
            }

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                Arrays.fill(buffer, offset, offset + size / 2, (short) sample);
                return pause(size / 2);
            }

            private int pause(int size) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
