package com.q4u.notificationsaver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import androidx.room.EmptyResultSetException;

import com.google.gson.Gson;
import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.data.room.typeconverters.TypeConverterGroup;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepositoryTest extends AppTestCase {

    private static ItemEntity item(String pkg, String title) {
        ItemEntity item = new ItemEntity();
        item.package_name = pkg;
        item.title = title;
        item.time = "1000";
        item.isNotEmpty = true;
        item.isNewNotification = true;
        return item;
    }

    @Test
    public void notificationsComeBackPerPackageAndAreDeletedPerPackageAndAll() {
        repository.persistNotification(item("com.a", "first"));
        repository.persistNotification(item("com.b", "other"));
        repository.persistNotification(item("com.a", "second"));

        List<ItemEntity> ofA = repository.fetchallNotificationByPackageName("com.a").blockingGet();
        assertEquals(2, ofA.size());
        assertEquals("first", ofA.get(0).title);
        assertEquals("second", ofA.get(1).title);
        assertTrue(ofA.get(0).isNewNotification);

        repository.updateNewNotificationStatus(false, "com.a");
        assertTrue(!repository.fetchallNotificationByPackageName("com.a").blockingGet().get(0).isNewNotification);

        repository.deleteNotificationForPackage("com.a");
        ItemEntity chat = item("com.whatsapp", "Ann");
        chat.text = "hello";
        repository.persistNotification(chat);
        // The delete matches the stored text.
        repository.deleteWhatsAppOrSkypeConversationWithTitle("com.whatsapp", "hello");
        List<ItemEntity> left = repository.getAllNotifications();
        assertEquals(1, left.size());
        assertEquals("com.b", left.get(0).package_name);

        repository.clearAllNotifications();
        assertTrue(repository.fetchAllNotifications().blockingGet().isEmpty());

        ItemEntity sent = item("com.a", "parcelled");
        sent.groupId = 3L;
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ItemEntity received = ItemEntity.CREATOR.createFromParcel(parcel);
        assertEquals(Long.valueOf(3), received.groupId);
        assertTrue(received.isNewNotification);
    }

    @Test
    public void groupAppsSurviveTheConverterAndTheUpdateByName() {
        GroupList app = new GroupList();
        app.name = "Mail";
        app.packageName = "com.mail";
        app.isChk = true;
        GroupEntity group = new GroupEntity();
        group.setGroupId("4");
        group.setGroupName("Work");
        group.setGroupItems(new ArrayList<>(Collections.singletonList(app)));
        repository.insertGroups(group);

        GroupEntity stored = repository.getGroupByGroupID("4").blockingGet();
        assertEquals("Work", stored.getGroupName());
        assertEquals("com.mail", stored.getGroupItems().get(0).packageName);
        assertTrue(stored.getGroupItems().get(0).isChk);

        app.isChk = false;
        GroupList chat = new GroupList();
        chat.name = "Chat";
        chat.packageName = "com.chat";
        chat.isChk = true;
        List<GroupList> items = new ArrayList<>();
        items.add(app);
        items.add(chat);
        repository.updateGroupItemsByGroupName(new TypeConverterGroup().fromGroupList(items), "Work");

        List<GroupList> back = new TypeConverterGroup().toGroupList(repository.fetchAppsOfGroupsByGroupName("Work").blockingGet());
        assertEquals(2, back.size());
        assertTrue(!back.get(0).isChk);
        assertEquals("com.chat", back.get(1).packageName);
        assertEquals(1, (int) repository.getGroupRowCount().blockingGet());
    }

    @Test
    public void appsOfAMissingGroupFailWithRoomsEmptyResult() {
        try {
            repository.fetchAppsOfGroupsByGroupName("Nope").blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e instanceof EmptyResultSetException || e.getCause() instanceof EmptyResultSetException);
        }
    }

    private static Conversation message(String text, boolean deleted) {
        Conversation conversation = new Conversation();
        conversation.setMessage(text);
        conversation.setTime(5L);
        conversation.setDeleted(deleted);
        return conversation;
    }

    @Test
    public void whatsAppChatIsInsertedUpdatedAndReadBack() {
        WhatsAppEntity chat = new WhatsAppEntity();
        chat.setName("Ann");
        chat.setLastMessage("hi");
        chat.setTime(7L);
        chat.setAllMessages(new ArrayList<>(Collections.singletonList(message("hi", false))));
        repository.insertNotificationWhatsApp(chat);

        List<Conversation> updated = new ArrayList<>();
        updated.add(message("hi", true));
        updated.add(message("again", false));
        // The app passes the JSON first and the name second, the order the query binds.
        repository.updateConversationOfUserWhatsApp(new Gson().toJson(updated), "Ann");
        repository.updateLastMessageWhatsApp("again", "Ann");

        WhatsAppEntity back = repository.loadChatOfUserWhatsApp("Ann").blockingFirst();
        assertEquals("again", back.getLastMessage());
        assertEquals(7L, back.getTime());
        assertEquals(2, back.getAllMessages().size());
        assertTrue(back.getAllMessages().get(0).isDeleted());
        assertEquals("again", back.getAllMessages().get(1).getMessage());

        List<WhatsAppEntity> rooms = repository.loadChatRoomWhatsApp().blockingFirst();
        assertEquals(1, rooms.size());
        assertNull(rooms.get(0).getAllMessages());

        repository.deleteUserWhatsApp("Ann");
        assertTrue(repository.loadChatRoomWhatsApp().blockingFirst().isEmpty());
    }

    @Test
    public void skypeChatIsReplacedByNameAndReadBack() {
        SkypeEntity chat = new SkypeEntity();
        chat.setName("Bob");
        chat.setLastMessage("one");
        chat.setAllMessages(new ArrayList<>(Collections.singletonList(message("one", false))));
        repository.insertNotificationSkype(chat);
        chat.setLastMessage("two");
        chat.getAllMessages().add(message("two", false));
        repository.insertNotificationSkype(chat);

        assertEquals(1, repository.loadChatRoomSkype().blockingFirst().size());
        SkypeEntity back = repository.loadChatOfUserSkype("Bob").blockingFirst();
        assertEquals("two", back.getLastMessage());
        assertEquals(2, back.getAllMessages().size());

        repository.updateConversationOfUserSkype("Bob", new Gson().toJson(Collections.singletonList(message("one", true))));
        repository.updateLastMessageSkype("Bob", "one");
        back = repository.loadChatOfUserSkype("Bob").blockingFirst();
        assertEquals("one", back.getLastMessage());
        assertEquals(1, back.getAllMessages().size());
        assertTrue(back.getAllMessages().get(0).isDeleted());
    }

    @Test
    public void blockFlagIsWhatTheBlackListReturns() {
        for (String pkg : new String[]{"com.a", "com.b"}) {
            WhiteListApp app = new WhiteListApp();
            app.name = pkg;
            app.packageName = pkg;
            repository.insertWhiteList(app);
        }
        repository.updateWhiteListAppStatus(true, "com.b");

        List<WhiteListApp> blocked = repository.getBlackListedApps(true);
        assertEquals(1, blocked.size());
        assertEquals("com.b", blocked.get(0).packageName);
        assertEquals(1, repository.getBlackListedApps(false).size());
        assertEquals(2, repository.fetchWhiteNotification().blockingGet().size());
    }
}
