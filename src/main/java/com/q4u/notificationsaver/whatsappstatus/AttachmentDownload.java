/*
 * Copies the files named in the intent extras into SavedImageStory's gallery folder, keeping their
 * names. The paths are collected from "fileUriImage" and "fileUriImageList" and copied in order,
 * with a toast when anything was saved. The screen always answers RESULT_OK and closes without
 * showing any UI of its own.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;
import android.widget.Toast;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Saves the given file ("fileUriImage") or files ("fileUriImageList"; "NA" stands for none) into
 * the app's gallery folder and answers RESULT_OK. A caller that passes "copypath" copies the
 * single file there itself once it has the answer.
 */
public class AttachmentDownload extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        String single = getIntent().getStringExtra("fileUriImage");
        // The single path is skipped when it is absent, equals "NA", or "copypath" is present,
        // because in that last case the caller copies the file itself.
        if (single != null && !single.equals("NA") && getIntent().getStringExtra("copypath") == null) {
            paths.add(single);
        }
        ArrayList<String> list = getIntent().getStringArrayListExtra("fileUriImageList");
        if (list != null) {
            // "NA" entries in the list are skipped as well.
            for (String path : list) if (!path.equals("NA")) paths.add(path);
        }
        // A file whose name already exists in the gallery is overwritten, because FileOutputStream
        // truncates its target.
        File folder = SavedImageStory.galleryFolder();
        folder.mkdirs();
        // The first failed copy stops the rest, and files copied before it stay in the gallery.
        try {
            for (String path : paths) {
                File source = new File(path);
                copy(source, new File(folder, source.getName()));
            }
            if (!paths.isEmpty()) Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            showToast("Error in processing");
        }
        // RESULT_OK is set even after an error, so the result alone does not show whether every
        // copy worked.
        setResult(RESULT_OK);
        finish();
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
    }
}
