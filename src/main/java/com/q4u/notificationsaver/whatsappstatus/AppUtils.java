package com.q4u.notificationsaver.whatsappstatus;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the status screens.
 */
public class AppUtils {

    /**
     * The day of a time in milliseconds, as the gallery's section headers show it.
     */
    public static String convertDate(long timeInMillis) {
        // Uses the default locale and time zone. In UTC, 86400000 gives "02 Jan 1970".
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(timeInMillis));
    }

    public static void shareImage(Activity activity, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Any type, so the chooser also offers targets for the videos.
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * Removes the file's entry from the media store; true when there was one. Another app's entry
     * may not be removed, and the file is then deleted without it.
     */
    public static boolean deleteFileFromMediaStore(ContentResolver contentResolver, File file) {
        try {
            // Rows are matched on the DATA column, which must equal the absolute path.
            return contentResolver.delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}) > 0;
        } catch (SecurityException e) {
            // A refused delete counts the same as no entry.
            return false;
        }
    }
}
