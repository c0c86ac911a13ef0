package app.inapp;

import android.app.Activity;

/**
 * Stand-in for the app-store update check, which can't be had here: it checks nothing.
 */
public class InAppUpdateManager {
    public InAppUpdateManager(Activity activity) {
    }
}
