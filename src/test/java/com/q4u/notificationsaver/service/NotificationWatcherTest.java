/*
 * Drives the notification listener service directly. Each test builds the service with
 * Robolectric, feeds it hand-made StatusBarNotification objects through onNotificationPosted, and
 * then checks the effect in the repository, in the shadow NotificationManager or in the
 * dashboard's views. The helpers share a counter so each built notification gets its own id and
 * post time. block writes a block list row straight into the repository, and listener exposes the
 * service's shadow so a test can seed the notifications it treats as showing. Assertions poll with
 * waitUntil or settle instead of reading results right after a post.
 */
package com.q4u.notificationsaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.List;

public class NotificationWatcherTest extends AppTestCase {
    /**
     * A fresh service instance for each test, created in createService before the test body runs.
     */
    private NotificationWatcher watcher;
    /**
     * Incremented before each use, so the first notification in a test gets id 1 and post time
     * 1001. JUnit makes a new test instance per test, so the count starts again at 0 in every
     * test.
     */
    private int nextId;

    @Before
    public void createService() {
        // create() runs the service's onCreate before get() returns it, so the service is set up
        // before any post reaches it.
        watcher = Robolectric.buildService(NotificationWatcher.class).create().get();
    }

    /**
     * Builds a notification posted by pkg on the chat channel, with a null tag and the given title
     * and text. The same pkg is passed as both package and op package.
     */
    private StatusBarNotification notification(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .build();
        // nextId is pre-incremented, so the id and the post time (1000 plus the id) move together:
        // the third call in a test gets id 3 and post time 1003, which keeps later notifications
        // newer.
        return new StatusBarNotification(pkg, pkg, ++nextId, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, 1000L + nextId);
    }

    /**
     * Gives the Robolectric shadow of the service, where a test can add notifications that
     * getActiveNotifications then reports as showing.
     */
    private ShadowNotificationListenerService listener() {
        return (ShadowNotificationListenerService) org.robolectric.shadow.api.Shadow.extract(watcher);
    }

    /**
     * Stores pkg as blocked: a block list row with isChk true, using pkg as both the name and the
     * package.
     */
    private void block(String pkg) {
        WhiteListApp app = new WhiteListApp();
        app.name = pkg;
        app.packageName = pkg;
        app.isChk = true;
        repository.insertWhiteList(app);
    }

    @Test
    public void postedNotificationIsSavedAndShowsInTheAllTab() {
        // The package is installed under the label Mail, the label that the All tab row is
        // expected to show.
        install("com.example.mail", "Mail");
        // The dashboard is open before the post, so the row has to appear in a tab that is already
        // on screen.
        View all = page(openDashboard(), AllNotificationFragment.class).getView();

        watcher.onNotificationPosted(notification("com.example.mail", "Invoice", "Due today"));
        // Polled, because the row is not assumed to be stored by the time onNotificationPosted
        // returns.
        waitUntil(() -> repository.getAllNotifications().size() == 1);
        ItemEntity saved = repository.getAllNotifications().get(0);
        assertEquals("com.example.mail", saved.package_name);
        assertEquals("Invoice", saved.title);
        assertEquals("Due today", saved.text);
        View tab = all;
        // One row is expected: label Mail with a count of 1.
        waitUntil(() -> rows(tab).equals(List.of("Mail:1")));
    }

    @Test
    public void ownNotificationIsNotSaved() {
        // Posted under the app's own package name; after settle, the repository must still be
        // empty.
        watcher.onNotificationPosted(notification(app.getPackageName(), "Junk", "mine"));
        settle();
        assertTrue(repository.getAllNotifications().isEmpty());
    }

    @Test
    public void blockedAppsNotificationIsCancelledAndSaved() {
        block("com.example.ads");
        StatusBarNotification sbn = notification("com.example.ads", "Sale", "50% off");
        // Seeded as showing first, so that its removal from getActiveNotifications shows the
        // service cancelled it.
        listener().addActiveNotification(sbn);
        watcher.onNotificationPosted(sbn);
        waitUntil(() -> watcher.getActiveNotifications().length == 0);
        // Cancelled from the shade, the blocked app's notification is still kept in the
        // repository.
        waitUntil(() -> repository.getAllNotifications().size() == 1);
    }

    /**
     * Inflates the custom contentView of the summary posted under NOTIFICATION_JUNK and reads its
     * contentTitle text. Returns null while no summary is posted, so a waitUntil on the title
     * keeps polling.
     */
    private String summaryTitle() {
        Notification summary = shadowOf(manager()).getNotification(NotificationWatcher.NOTIFICATION_JUNK);
        if (summary == null) return null;
        return ((TextView) summary.contentView.apply(app, null).findViewById(R.id.contentTitle)).getText().toString();
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void summaryNotificationCountsTheSavedNotifications() {
        watcher.onNotificationPosted(notification("com.example.a", "one", "1"));
        watcher.onNotificationPosted(notification("com.example.b", "two", "2"));
        // Two posts from two different packages bring the count to 2.
        waitUntil(() -> "Junk Notifications: 2".equals(summaryTitle()));
        Notification summary = shadowOf(manager()).getNotification(NotificationWatcher.NOTIFICATION_JUNK);
        // Tapping the summary opens the splash screen.
        assertEquals("com.q4u.notificationsaver.ui.splash.SplashActivity",
                shadowOf(summary.contentIntent).getSavedIntent().getComponent().getClassName());
        // More items than icons: neither app is installed, so no icon resolves.
        for (int i = 3; i <= 5; i++) watcher.onNotificationPosted(notification("com.example.a", "more", "" + i));
        // Three more posts bring the total to five, four of them from com.example.a.
        waitUntil(() -> "Junk Notifications: 5".equals(summaryTitle()));

        // Clear all on the dashboard has the summary count what is left.
        View all = page(openDashboard(), AllNotificationFragment.class).getView();
        // There are two rows, one per package, before Clear all is used.
        waitUntil(() -> rows(all).size() == 2);
        all.findViewById(R.id.fab_clearAllNotification).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button confirms Clear all, the summary title must read 0.
        waitUntil(() -> "Junk Notifications: 0".equals(summaryTitle()));
    }

    @Test
    public void whatsAppMessageIsKeptOnceAndItsDeletionMarked() {
        watcher.onNotificationPosted(notification("com.whatsapp", "Ann", "hello"));
        // Waits until the first message has created Ann's chat room.
        waitUntil(() -> repository.loadChatRoomWhatsApp().blockingFirst().size() == 1);
        // The same sender and text again must not add a second message.
        watcher.onNotificationPosted(notification("com.whatsapp", "Ann", "hello"));
        // A status text titled WhatsApp is posted as well; after settle, it must have added no
        // room and no message.
        watcher.onNotificationPosted(notification("com.whatsapp", "WhatsApp", "Checking for new messages"));
        settle();
        WhatsAppEntity chat = repository.loadChatOfUserWhatsApp("Ann").blockingFirst();
        assertEquals(1, chat.getAllMessages().size());
        assertEquals(1, repository.loadChatRoomWhatsApp().blockingFirst().size());

        // The deletion text must mark Ann's first stored message as deleted.
        watcher.onNotificationPosted(notification("com.whatsapp", "Ann", "This message was deleted"));
        waitUntil(() -> repository.loadChatOfUserWhatsApp("Ann").blockingFirst().getAllMessages().get(0).isDeleted());
    }

    @Test
    public void skypeSendersAreStoredApartWithoutTheirCount() {
        // The title Erin (3) must be stored under the name Erin, without the count in parentheses.
        watcher.onNotificationPosted(notification("com.skype.raider", "Erin (3)", "first from Erin"));
        watcher.onNotificationPosted(notification("com.skype.raider", "Frank", "first from Frank"));
        // Two senders give two chat rooms.
        waitUntil(() -> repository.loadChatRoomSkype().blockingFirst().size() == 2);
        assertEquals("first from Erin", repository.loadChatOfUserSkype("Erin").blockingFirst().getLastMessage());
        assertEquals("first from Frank", repository.loadChatOfUserSkype("Frank").blockingFirst().getLastMessage());
    }

    @Test
    public void leavingTheBlockListCancelsTheShowingNotificationsOfBlockedApps() {
        // Only com.example.ads is installed in this test, so it is the app the block list is
        // expected to offer.
        install("com.example.ads", "Ads");
        DashboardActivity dashboard = openDashboard();
        listener().addActiveNotification(notification("com.example.ads", "Sale", "now"));
        listener().addActiveNotification(notification("com.example.mail", "Mail", "hi"));
        shadowOf(dashboard).clickMenuItem(R.id.action_block_notifications);
        WhiteListAppActivity blockList = next(dashboard);
        // Select all blocks the listed apps; the wait confirms com.example.ads is stored as
        // blocked before the screen is left.
        blockList.findViewById(R.id.btn_select_all).performClick();
        waitUntil(() -> repository.getBlackListedApps(true).stream().anyMatch(blocked -> blocked.packageName.equals("com.example.ads")));
        // The toolbar's up arrow leaves it.
        Toolbar toolbar = blockList.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which reaches the up arrow without
        // its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Leaving the block list must cancel only the blocked app's notification; the mail one
        // stays.
        waitUntil(() -> watcher.getActiveNotifications().length == 1);
        assertEquals("com.example.mail", watcher.getActiveNotifications()[0].getPackageName());
    }
}
