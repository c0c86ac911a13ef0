/*
 * Thin wrappers over SharedPreferences for boolean, int and String values. Every method opens the
 * private file named by PREF, except the four-argument getStringPref, which reads a file the
 * caller names. Each setter writes one key and commits it before returning.
 */
package com.q4u.notificationsaver.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static final String PREF = "prefs_share_it";
    public static final String PREF_TRANSFER = PREF + "_transfer";

    public static boolean getBooleanPref(final Context context, final String key, boolean defValue) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // A missing key gives defValue; a key stored with another type makes SharedPreferences
        // throw ClassCastException.
        return pref.getBoolean(key, defValue);

    }

    public static void setBooleanPref(final Context context, final String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks the caller until the write finishes; its success
        // result is ignored here.
        editor.commit();
    }

    public static int getIntegerPref(final Context context, final String key, int defValue) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return pref.getInt(key, defValue);

    }

    public static void setIntegerPref(final Context context, final String key, int value) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String getStringPref(final Context context, final String key, String defValue) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return pref.getString(key, defValue);

    }
    /**
     * The only method here that can read a file other than PREF.
     */
    public static String getStringPref(final Context ctx, final String file, final String key, String defValue) {
        SharedPreferences pref = ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

    public static void setStringPref(final Context context, final String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Interface fields are implicitly public static final, so these are plain string key
     * constants.
     */
    public interface SETTINGS {
        String PREF_PASSWORD_RECOVERY_ENABLE = "PREF_PASSWORD_RECOVERY_ENABLE";
        String PREF_SECURITY_QUESTION = "PREF_SECURITY_QUESTION";
        String PREF_SECURITY_ANSWER = "PREF_SECURITY_ANSWER";
        String PREF_SHOW_PASSWORD = "PREF_SHOW_PASSWORD";
        String PREF_SAVE_PASSWORD = "PREF_SAVE_PASSWORD";
    }

}
