package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
