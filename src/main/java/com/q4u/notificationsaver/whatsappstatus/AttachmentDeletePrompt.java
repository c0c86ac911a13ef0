/*
 * Shows a confirmation dialog with the number of media items in the "mediaDat_list" extra. On
 * confirm it removes each item's media-store entry and file, then returns RESULT_OK. Cancel closes
 * the screen without setting a result.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;

import java.io.File;
import java.util.List;

/**
 * Asks, then deletes the selected media ("mediaDat_list") of the saved gallery.
 */
public class AttachmentDeletePrompt extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply this list, because the dialog text uses its size.
        List<MediaData> media = (List<MediaData>) getIntent().getSerializableExtra("mediaDat_list");
        showADialog(getString(R.string.delete_selected_media, media.size()), getString(R.string.delete), getString(R.string.cancel),
                new DialogActionListner() {
                    @Override
                    public void onPositiveButton(String... input) {
                        for (MediaData data : media) {
                            File file = new File(data.getPath());
                            // The media-store row is removed first, while its path still matches
                            // the file. The results of both steps are ignored, so one failure does
                            // not stop the loop.
                            AppUtils.deleteFileFromMediaStore(getContentResolver(), file);
                            file.delete();
                        }
                        // Set only after every item has been tried, so the caller can reload its
                        // gallery.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
}
