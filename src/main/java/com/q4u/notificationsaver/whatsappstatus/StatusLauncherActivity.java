package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.q4u.notificationsaver.R;

/**
 * Hosts the status screen: swaps StoryImageFragment into R.id.container on every onCreate,
 * including recreation after a configuration change.
 */
public class StatusLauncherActivity extends com.q4u.notificationsaver.ui.base.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_setting);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.container, new StoryImageFragment());
        fragmentTransaction.commit();
    }
}
