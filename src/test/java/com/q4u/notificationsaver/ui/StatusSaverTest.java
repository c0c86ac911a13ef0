/*
 * Tests the WhatsApp status viewer against real files. status() writes files into the .Statuses
 * folder on external storage with chosen modification times. statusScreen() checks the dashboard's
 * count strip and opens the grid, which lists the newest file first. The tests then open, save,
 * delete and share statuses from there. Because statusScreen asserts a count of 2, every test that
 * uses it must first create exactly two status files.
 */
package com.q4u.notificationsaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;
import com.q4u.notificationsaver.whatsappstatus.AppUtils;
import com.q4u.notificationsaver.whatsappstatus.ImagePreview;
import com.q4u.notificationsaver.whatsappstatus.PostWA_Status;
import com.q4u.notificationsaver.whatsappstatus.SavedImageStory;
import com.q4u.notificationsaver.whatsappstatus.StatusLauncherActivity;
import com.q4u.notificationsaver.whatsappstatus.VideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class StatusSaverTest extends AppTestCase {

    /**
     * Writes the file's own name as its content so it is not empty, then sets the modification
     * time that the grid sorts on; mkdirs does no harm when the folder already exists.
     */
    private static File status(String name, long modified) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/.Statuses/");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * An older and a newer image status; the newer one is returned.
     */
    private static File twoImageStatuses() throws IOException {
        // new.jpg gets the later time, 2,000,000 ms against 1,000,000 ms, so it becomes grid child
        // 0.
        status("old.jpg", 1_000_000L);
        return status("new.jpg", 2_000_000L);
    }

    private Activity statusScreen() {
        DashboardActivity dashboard = openDashboard();
        View all = page(dashboard, AllNotificationFragment.class).getView();
        View strip = all;
        waitUntil(() -> ((TextView) strip.findViewById(R.id.total_status_found)).getText().toString().contains("Status now"));
        // The expected text keeps the app's double space, and the count of 2 is what ties every
        // caller to two status files.
        assertEquals("You have  2 Status now", ((TextView) all.findViewById(R.id.total_status_found)).getText().toString());
        assertEquals("  +  0 more", ((TextView) all.findViewById(R.id.status_total_more)).getText().toString());
        all.findViewById(R.id.container).performClick();
        StatusLauncherActivity launcher = next(dashboard);
        RecyclerView grid = launcher.findViewById(R.id.all_post);
        // The grid fills in later than the screen opens, so the test waits for both items.
        waitUntil(() -> grid.getChildCount() == 2);
        return launcher;
    }

    private ImagePreview openNewest(Activity launcher) {
        RecyclerView grid = launcher.findViewById(R.id.all_post);
        // Child 0 is the newest status because the grid is sorted newest first.
        grid.getChildAt(0).performClick();
        return next(launcher);
    }

    @Test
    public void stripCountsTheStatusesAndTheGridOpensTheNewestFirst() throws IOException {
        // A float would show this time a minute early.
        File video = status("old.mp4", 1_700_000_040_000L);
        // At 1.8e12 ms, new.jpg is newer than the video at 1.7e12 ms, so the image is child 0 and
        // the video is child 1.
        File newest = status("new.jpg", 1_800_000_000_000L);
        Activity launcher = statusScreen();
        ImagePreview preview = openNewest(launcher);
        assertEquals(newest.getAbsolutePath(), preview.getIntent().getStringExtra("path"));

        // Gives ShadowMediaPlayer a 1000 ms duration and no preparation delay for the video path,
        // so the player screen can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((RecyclerView) launcher.findViewById(R.id.all_post)).getChildAt(1).performClick();
        VideoActivity player = next(launcher);
        assertEquals(video.getAbsolutePath(), player.getIntent().getStringExtra("video"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.saved_video).getVisibility());
        assertEquals(new SimpleDateFormat("MMM dd, yyyy  hh:mm a").format(video.lastModified()),
                ((TextView) player.findViewById(R.id.date)).getText().toString());

        // Set as status hands WhatsApp the video once, tapped again too.
        for (int tap = 0; tap < 2; tap++) {
            player.findViewById(R.id.set_status_video).performClick();
            // Each tap's intent is read and removed on its own, so a size of 1 on the second tap
            // shows the list does not grow between taps.
            assertEquals(1, shadowOf(player).getNextStartedActivity().getStringArrayListExtra(PostWA_Status.KEY_FILEPATH_VIDEO).size());
        }
    }

    @Test
    public void savedStatusIsCopiedAndListedUnderItsDay() throws IOException {
        File newest = twoImageStatuses();
        Activity launcher = statusScreen();
        ImagePreview preview = openNewest(launcher);
        preview.findViewById(R.id.btn_save).performClick();
        // The save step starts a screen that has already finished once the copy is done.
        Activity download = next(preview);
        assertTrue(download.isFinishing());
        File saved = new File(SavedImageStory.galleryFolder(), "new.jpg");
        assertTrue(saved.exists());
        // This empty file gets the same time as the saved copy, so both fall under one day
        // heading: child 0 is that heading and children 1 and 2 are the two files.
        File savedBefore = new File(SavedImageStory.galleryFolder(), "before.jpg");
        new FileOutputStream(savedBefore).close();
        savedBefore.setLastModified(saved.lastModified());

        launcher.findViewById(R.id.fab).performClick();
        SavedImageStory gallery = next(launcher);
        RecyclerView list = gallery.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() >= 2);
        assertEquals(AppUtils.convertDate(saved.lastModified()), ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Saving copies the status; the original stays in the .Statuses folder.
        assertTrue(newest.exists());

        // Long presses select the saved statuses; the toolbar's delete asks, then removes them.
        list.getChildAt(1).performLongClick();
        settle();
        list.getChildAt(2).performLongClick();
        settle();
        shadowOf(gallery).clickMenuItem(R.id.action_delete);
        // Delete opens a prompt screen whose dialog's positive button confirms the removal.
        Activity prompt = next(gallery);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(prompt.isFinishing());
        assertFalse(saved.exists());
        assertFalse(savedBefore.exists());
    }

    @Test
    public void deletingAStatusRemovesItsFile() throws IOException {
        File newest = twoImageStatuses();
        Activity launcher = statusScreen();
        ImagePreview preview = openNewest(launcher);
        preview.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(newest.exists());
        assertTrue(preview.isFinishing());
        // ... and leaves the grid that opened the preview.
        shadowOf(launcher).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), null);
        waitUntil(() -> ((RecyclerView) launcher.findViewById(R.id.all_post)).getChildCount() == 1);
    }

    @Test
    public void sharingSendsTheFile() throws IOException {
        File newest = twoImageStatuses();
        ImagePreview preview = openNewest(statusScreen());
        preview.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // The share intent is wrapped in a chooser, with the ACTION_SEND intent carried under
        // EXTRA_INTENT and the file Uri as its stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(newest), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void noStatusShowsItsText() {
        // No status files are created and the viewer is started directly, so only the empty-state
        // text can appear.
        Activity launcher = start(new Intent(app, StatusLauncherActivity.class));
        View empty = launcher.findViewById(R.id.tv_no_status);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }
}
