/*
 * Wraps the app's private SharedPreferences file, which holds a selected-app count, a dark-theme
 * flag and the first-run setup flag. get builds a new wrapper on every call over the application
 * context. Writes use apply, which returns before the value reaches disk, although later reads
 * through the same SharedPreferences already see it.
 */
package com.q4u.notificationsaver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings in SharedPreferences.
 */
public class AppPreference {
    private static final String PREFERENCE_NAME = "app_preference";
    private static final String KEY_IS_SELECTED = "is_selected";
    private static final String KEY_DARK_THEME = "dark_theme";
    private static final String KEY_SETUP_DONE = "setup_done";
    private final SharedPreferences mPreferences;

    private AppPreference(Context context) {
        // Uses the application context so that a wrapper never keeps an Activity alive.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreference get(Context context) {
        return new AppPreference(context);
    }

    /**
     * How many apps the user switched on in the block list.
     */
    public int getIsSelected() {
        // Returns 0 until setIsSelected is first called.
        return mPreferences.getInt(KEY_IS_SELECTED, 0);
    }

    public void setIsSelected(int count) {
        mPreferences.edit().putInt(KEY_IS_SELECTED, count).apply();
    }

    public boolean isDarkThemeEnabled() {
        return mPreferences.getBoolean(KEY_DARK_THEME, false);
    }

    public boolean isSetupDone() {
        // False until setSetupDone runs, so a fresh install or cleared app data starts with setup
        // again.
        return mPreferences.getBoolean(KEY_SETUP_DONE, false);
    }

    public void setSetupDone() {
        // Stores Constants.USER_SETUP_COMPLETED, so isSetupDone reports whatever value that
        // constant holds.
        mPreferences.edit().putBoolean(KEY_SETUP_DONE, Constants.USER_SETUP_COMPLETED).apply();
    }
}
