/*
 * Shows the WhatsApp chat list by putting a WhatsAppChatFragment into the container under a titled
 * toolbar.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.activity;

import android.os.Bundle;
import android.view.View;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.fragment.WhatsAppChatFragment;

/**
 * The WhatsApp chats, one row per contact.
 */
public class WhatsAppChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setUpToolBar(getString(R.string.whatsapp_chats), true);
        // Skipped when the activity is recreated, because the fragment manager restores the
        // earlier fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, WhatsAppChatFragment.instantiateFragment())
                    .commit();
        }
    }

    /**
     * Shows the toolbar or removes it from the layout; GONE lets the content take its space.
     */
    public void setActionbarVisible(boolean visible) {
        findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
