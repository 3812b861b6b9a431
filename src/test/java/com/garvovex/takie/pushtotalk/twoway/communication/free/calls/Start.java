/*
 * Boots the app as a launcher would. It first creates the manifest's content providers, then asks
 * the package manager for this package's MAIN/LAUNCHER activity. That activity is built through
 * its full lifecycle with the launch intent, and the main looper is idled. The test then prints
 * the application class, the launcher's name and the visible view tree. print walks the tree depth
 * first, indenting two spaces per level, and skips any view that is not VISIBLE together with its
 * whole subtree.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, through the manifest's
 * application class, then prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Screens.startManifestProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; if the manifest declares no launcher activity, get(0) throws
        // and the run fails here.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A view with no id prints no id part; any other view prints its resource entry name, for
        // example " #btn_speak".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
