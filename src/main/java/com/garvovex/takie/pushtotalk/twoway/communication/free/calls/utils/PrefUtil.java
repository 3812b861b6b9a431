package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor uses the "walkie_talkie_prefs" file, which is separate from the "app_prefs" file
 * CameraSurfaceView uses. apply() writes in the background, but reads in this process see the new
 * value at once.
 */
public class PrefUtil {

    public final String PREFS_NAME = "walkie_talkie_prefs";
    private Context context;

    public PrefUtil(Context context) {
        this.context = context;
    }

    public void setBool(String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    public boolean getBool(String key, boolean default_value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, default_value);
    }

    public void setInt(String key, int value) {
        SharedPreferences prfs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as 0.
     */
    public int getInt(String key){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }
}
