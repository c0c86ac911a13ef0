package com.q4u.notificationsaver.ui.skype_message.activity;

import android.os.Bundle;
import android.view.View;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.skype_message.fragment.SkypeChatFragment;

/**
 * The Skype chats, one row per contact.
 */
public class SkypeChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setUpToolBar(getString(R.string.skype_chats), true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SkypeChatFragment.instantiateFragment())
                    .commit();
        }
    }

    public void setActionbarVisible(boolean visible) {
        findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
