package com.q4u.notificationsaver.whatsappstatus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.utils.Constants;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands the given files to WhatsApp, to be posted as a status.
 */
public class PostWA_Status extends BaseActivity {
    public static final String KEY_FILEPATH_VIDEO = "filepath_video";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Uri> files = new ArrayList<>();
        ArrayList<String> paths = getIntent().getStringArrayListExtra(KEY_FILEPATH_VIDEO);
        if (paths != null) {
            for (String path : paths) files.add(Uri.fromFile(new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(Constants.WHATSAPP_PACKAGE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("WhatsApp is not installed");
        }
        finish();
    }
}
