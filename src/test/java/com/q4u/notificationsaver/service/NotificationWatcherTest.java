package com.q4u.notificationsaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.List;

public class NotificationWatcherTest extends AppTestCase {
    private NotificationWatcher watcher;
    private int nextId;

    @Before
    public void createService() {
        watcher = Robolectric.buildService(NotificationWatcher.class).create().get();
    }

    private StatusBarNotification notification(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .build();
        return new StatusBarNotification(pkg, pkg, ++nextId, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, 1000L + nextId);
    }

    private ShadowNotificationListenerService listener() {
        return (ShadowNotificationListenerService) org.robolectric.shadow.api.Shadow.extract(watcher);
    }

    private void block(String pkg) {
        WhiteListApp app = new WhiteListApp();
        app.name = pkg;
        app.packageName = pkg;
        app.isChk = true;
        repository.insertWhiteList(app);
    }

    @Test
    public void postedNotificationIsSavedAndShowsInTheAllTab() {
        install("com.example.mail", "Mail");
        View all = page(openDashboard(), AllNotificationFragment.class).getView();

        watcher.onNotificationPosted(notification("com.example.mail", "Invoice", "Due today"));
        waitUntil(() -> repository.getAllNotifications().size() == 1);
        ItemEntity saved = repository.getAllNotifications().get(0);
        assertEquals("com.example.mail", saved.package_name);
        assertEquals("Invoice", saved.title);
        assertEquals("Due today", saved.text);
        View tab = all;
        waitUntil(() -> rows(tab).equals(List.of("Mail:1")));
    }

    @Test
    public void ownNotificationIsNotSaved() {
        watcher.onNotificationPosted(notification(app.getPackageName(), "Junk", "mine"));
        settle();
        assertTrue(repository.getAllNotifications().isEmpty());
    }

    @Test
    public void blockedAppsNotificationIsCancelledAndSaved() {
        block("com.example.ads");
        StatusBarNotification sbn = notification("com.example.ads", "Sale", "50% off");
        listener().addActiveNotification(sbn);
        watcher.onNotificationPosted(sbn);
        waitUntil(() -> watcher.getActiveNotifications().length == 0);
        waitUntil(() -> repository.getAllNotifications().size() == 1);
    }

    @Test
    public void summaryNotificationCountsTheSavedNotifications() {
        watcher.onNotificationPosted(notification("com.example.a", "one", "1"));
        watcher.onNotificationPosted(notification("com.example.b", "two", "2"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> {
            Notification summary = shadowOf(manager).getNotification(NotificationWatcher.NOTIFICATION_JUNK);
            if (summary == null) return false;
            View view = summary.contentView.apply(app, null);
            return ((TextView) view.findViewById(R.id.contentTitle)).getText().toString().equals("Junk Notifications: 2");
        });
        Notification summary = shadowOf(manager).getNotification(NotificationWatcher.NOTIFICATION_JUNK);
        assertEquals("com.q4u.notificationsaver.ui.splash.SplashActivity",
                shadowOf(summary.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void whatsAppMessageIsKeptOnceAndItsDeletionMarked() {
        watcher.onNotificationPosted(notification("com.whatsapp", "Ann", "hello"));
        waitUntil(() -> repository.loadChatRoomWhatsApp().blockingFirst().size() == 1);
        watcher.onNotificationPosted(notification("com.whatsapp", "Ann", "hello"));
        watcher.onNotificationPosted(notification("com.whatsapp", "WhatsApp", "Checking for new messages"));
        settle();
        WhatsAppEntity chat = repository.loadChatOfUserWhatsApp("Ann").blockingFirst();
        assertEquals(1, chat.getAllMessages().size());
        assertEquals(1, repository.loadChatRoomWhatsApp().blockingFirst().size());

        watcher.onNotificationPosted(notification("com.whatsapp", "Ann", "This message was deleted"));
        waitUntil(() -> repository.loadChatOfUserWhatsApp("Ann").blockingFirst().getAllMessages().get(0).isDeleted());
    }

    @Test
    public void skypeTitleIsStoredWithoutItsCount() {
        watcher.onNotificationPosted(notification("com.skype.raider", "Bob (3)", "hi"));
        waitUntil(() -> repository.loadChatRoomSkype().blockingFirst().size() == 1);
        assertEquals("Bob", repository.loadChatRoomSkype().blockingFirst().get(0).getName());
    }

    @Test
    public void addExistingCommandAppliesTheBlockList() {
        block("com.example.ads");
        listener().addActiveNotification(notification("com.example.ads", "Sale", "now"));
        listener().addActiveNotification(notification("com.example.mail", "Mail", "hi"));
        Intent command = new Intent(NotificationWatcher.SERVICE_ACTION);
        command.putExtra(NotificationWatcher.KEY_COMMAND, NotificationWatcher.COMMAND_ADD_EXISTING);
        app.sendBroadcast(command);
        waitUntil(() -> watcher.getActiveNotifications().length == 1);
        assertEquals("com.example.mail", watcher.getActiveNotifications()[0].getPackageName());
    }
}
