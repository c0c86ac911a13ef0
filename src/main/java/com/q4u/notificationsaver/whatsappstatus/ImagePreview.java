package com.q4u.notificationsaver.whatsappstatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.utils.FirebaseUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One status image, with share, save, delete and set-as-status. RESULT_OK after a delete.
 */
public class ImagePreview extends BaseActivity {
    private static final String KEY_PATH = "path";
    public static final int RQ_IMAGE_PREVIEW = 301;
    private String mPath;

    public static void startForResult(Activity activity, String path) {
        Intent intent = new Intent(activity, ImagePreview.class);
        intent.putExtra(KEY_PATH, path);
        activity.startActivityForResult(intent, RQ_IMAGE_PREVIEW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        setUpToolBar(getString(R.string.wa_status), true);
        FirebaseUtils.applyFirebaseAnalytics(this, FirebaseUtils.AN_IMAGE_PRIVIEW);
        mPath = getIntent().getStringExtra(KEY_PATH);
        Picasso.get().load(new File(mPath)).into((ImageView) findViewById(R.id.iv_preview));
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            FirebaseUtils.applyFirebaseAnalytics(this, FirebaseUtils.AN_IMAGE_PRIVIEW_SHARE);
            AppUtils.shareImage(this, Uri.fromFile(new File(mPath)));
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            FirebaseUtils.applyFirebaseAnalytics(this, FirebaseUtils.AN_STATUS_IMAGE_VIEW_SAVED_CLICKED);
            Intent intent = new Intent(this, AttachmentDownload.class);
            intent.putExtra("className", "ImagePreview");
            intent.putExtra("fileUriImage", mPath);
            startActivity(intent);
        });
        findViewById(R.id.btn_set_status).setOnClickListener(v -> {
            FirebaseUtils.applyFirebaseAnalytics(this, FirebaseUtils.AN_IMAGE_PRIVIEW_SET_STORY);
            Intent intent = new Intent(this, PostWA_Status.class);
            intent.putStringArrayListExtra(PostWA_Status.KEY_FILEPATH_VIDEO, new ArrayList<>(Collections.singletonList(mPath)));
            startActivity(intent);
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            FirebaseUtils.applyFirebaseAnalytics(this, FirebaseUtils.AN_IMAGE_PRIVIEW_DELETE);
            showADialog(getString(R.string.delete_this_file), getString(R.string.delete), getString(R.string.cancel), new DialogActionListner() {
                @Override
                public void onPositiveButton(String... input) {
                    File file = new File(mPath);
                    AppUtils.deleteFileFromMediaStore(getContentResolver(), file);
                    file.delete();
                    showToast(getString(R.string.image_delete));
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        });
    }
}
