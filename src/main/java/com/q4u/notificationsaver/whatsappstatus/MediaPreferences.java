package com.q4u.notificationsaver.whatsappstatus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Status counts and flags of the status screens, in SharedPreferences.
 */
public class MediaPreferences {
    private static final String PREFERENCE_NAME = "media_preferences";
    private static final String KEY_NEW_STORY_IMAGE = "new_story_image";
    private static final String KEY_GALLERY_IMAGE_COUNT = "gallery_image_count";
    private static final String KEY_STATUS_COUNT = "status_count";
    private static final String KEY_NEW_STATUS_SEEN = "new_status_seen";
    private static final String KEY_DOWNLOADED = "downloaded";
    private static final String KEY_DUMMY_DOWNLOAD = "dummy_download";
    private final SharedPreferences mPreferences;

    public MediaPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public int getnewstoryimage() {
        return mPreferences.getInt(KEY_NEW_STORY_IMAGE, 0);
    }

    public void setnewstoryimage(int count) {
        mPreferences.edit().putInt(KEY_NEW_STORY_IMAGE, count).apply();
    }

    public void setgalleryimagecountbool(boolean unchanged) {
        mPreferences.edit().putBoolean(KEY_GALLERY_IMAGE_COUNT, unchanged).apply();
    }

    /**
     * The count stored by the last setStatusCountCurrent.
     */
    public int getStatusCountPrivious() {
        return mPreferences.getInt(KEY_STATUS_COUNT, 0);
    }

    public void setStatusCountCurrent(int count) {
        mPreferences.edit().putInt(KEY_STATUS_COUNT, count).apply();
    }

    public void setNewStatusSeen(boolean newStatus) {
        mPreferences.edit().putBoolean(KEY_NEW_STATUS_SEEN, newStatus).apply();
    }

    public void setdownloadedboolean(boolean downloaded) {
        mPreferences.edit().putBoolean(KEY_DOWNLOADED, downloaded).apply();
    }

    public void setDummyDownload(boolean downloaded) {
        mPreferences.edit().putBoolean(KEY_DUMMY_DOWNLOAD, downloaded).apply();
    }
}
