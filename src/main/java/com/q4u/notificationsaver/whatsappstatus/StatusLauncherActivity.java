/*
 * Hosts the WhatsApp status screen. On creation it puts a StoryImageFragment into the container of
 * the fragment_setting layout. When the ImagePreview request comes back with RESULT_OK, it
 * replaces that fragment with a new one.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.q4u.notificationsaver.R;

public class StatusLauncherActivity extends com.q4u.notificationsaver.ui.base.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_setting);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragment the container already holds, so the container keeps
        // exactly one grid fragment.
        fragmentTransaction.replace(R.id.container, new StoryImageFragment());
        fragmentTransaction.commit();
    }

    /**
     * A status deleted in ImagePreview leaves the grid: a new fragment loads the statuses again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled preview, leaves the current fragment and its list
        // as they are.
        if (requestCode == ImagePreview.RQ_IMAGE_PREVIEW && resultCode == RESULT_OK) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new StoryImageFragment()).commit();
        }
    }
}
