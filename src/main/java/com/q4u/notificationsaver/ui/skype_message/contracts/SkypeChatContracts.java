/*
 * Pairs the chat-room list screen with its presenter: the presenter's loadChatRooms and
 * refreshChatRooms fetch rooms, and the view receives them through its own loadChatRooms.
 */
package com.q4u.notificationsaver.ui.skype_message.contracts;

import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;

import java.util.List;

public interface SkypeChatContracts {
    interface ChatView extends BaseView {
        void loadChatRooms(List<SkypeEntity> abstractModels);
    }

    interface ChatPresenter extends BasePresenter {
        void loadChatRooms();

        void refreshChatRooms();
    }
}
