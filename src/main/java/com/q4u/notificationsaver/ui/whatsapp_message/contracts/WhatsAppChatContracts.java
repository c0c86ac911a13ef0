/*
 * Declares the contracts between the chat-room list view and its presenter: the presenter loads or
 * refreshes rooms, and the view receives them as WhatsAppEntity items.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.contracts;

import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;

import java.util.List;

public interface WhatsAppChatContracts {

    public interface ChatView extends BaseView {
        void loadChatRooms(List<WhatsAppEntity> list );
    }

    public interface ChatPresenter extends BasePresenter {

        void loadChatRooms();
        void refreshChatRooms();

    }


}
