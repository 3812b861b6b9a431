/*
 * Typed get and set wrappers over the private SharedPreferences file "walkie_talkie_prefs", plus
 * static helpers for the premium flag and subscription id. Each call looks the file up again from
 * the stored context. Every write uses apply, so it reaches disk asynchronously while later reads
 * in the same process see the new value at once.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    /**
     * An instance field, so the static helpers build a PrefUtil to reach the same file.
     */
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
     * A missing key reads as 0, unlike getBool, which takes the caller's default.
     */
    public int getInt(String key){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    public void setString(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public String getString(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    /**
     * Written by Billing.verifySubPurchase; false until a subscription is verified.
     */
    public static boolean isPremium(Context context) {
        // Each static helper builds a new PrefUtil from the given context.
        return new PrefUtil(context).getBool("is_premium", false);
    }

    public static void setPremium(Context context, boolean premium) {
        new PrefUtil(context).setBool("is_premium", premium);
    }

    /**
     * Stores the product id of the verified subscription, "" when there is none.
     */
    public static void setPremiumString(String sku, Context context) {
        new PrefUtil(context).setString("premium_sku", sku);
    }
}
