/*
 * Declares the view and presenter contracts for a screen that lists Conversation records for one
 * WhatsApp name and can capture a screenshot, which the view then receives as a file.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.contracts;

import android.content.Context;

import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;

import java.io.File;
import java.util.List;

public interface ConversationContracts {

    public interface View extends BaseView {

        /**
         * Receives the conversations that the presenter found for the name given to chatsOf.
         */
        void loadConversations(List<Conversation> list );
        void onScreenShotTaken(File imagePath);

    }

     interface Presenter extends BasePresenter {

        void chatsOf(String whatsAppName);
        void takeScreenShot(Context context);

    }


}
