/*
 * Pairs a single-conversation screen with its presenter. chatsOf requests one named chat's
 * messages, which arrive in loadConversations, and takeScreenShot yields a file that comes back
 * through onScreenShotTaken.
 */
package com.q4u.notificationsaver.ui.skype_message.contracts;

import android.content.Context;

import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;

import java.io.File;
import java.util.List;

public interface SkypeConversationContracts {

    interface View extends BaseView {

        void loadConversations(List<Conversation> conversation);

        void onScreenShotTaken(File file);
    }

    interface Presenter extends BasePresenter {

        void chatsOf(String name);

        void takeScreenShot(Context mContext);

    }
}
