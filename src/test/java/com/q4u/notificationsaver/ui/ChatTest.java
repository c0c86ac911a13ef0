/*
 * Tests the WhatsApp and Skype chat screens from end to end. whatsApp and skype write chats
 * straight into the repository and also save a notification for the app, so its row shows in the
 * dashboard's All tab. chatList taps that row to open the chat list, and touch taps or
 * long-presses a chat row to open or select it. Tests then follow next to the conversation screen,
 * wait on RecyclerView children, and check text colors, the clipboard, screenshot files, the alert
 * for a deleted message and the empty view.
 */
package com.q4u.notificationsaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.service.NotificationWatcher;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;
import com.q4u.notificationsaver.ui.skype_message.activity.SkypeChatActivity;
import com.q4u.notificationsaver.ui.skype_message.activity.SkypeConversationActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppChatActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppConversationActivity;
import com.q4u.notificationsaver.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatTest extends AppTestCase {

    /**
     * Builds a stored message with a fixed time of 1000 and the given deleted flag.
     */
    private static Conversation message(String text, boolean deleted) {
        Conversation conversation = new Conversation();
        conversation.setMessage(text);
        conversation.setTime(1000L);
        conversation.setDeleted(deleted);
        return conversation;
    }

    /**
     * Stores one WhatsApp chat whose last message is the text of the final argument. At least one
     * message must be passed, since with none messages.length - 1 is -1 and the array read throws.
     * A notification titled with the chat name is then saved under the WhatsApp package at time
     * 1000.
     */
    private void whatsApp(String name, Conversation... messages) {
        WhatsAppEntity chat = new WhatsAppEntity();
        chat.setName(name);
        chat.setLastMessage(messages[messages.length - 1].getMessage());
        chat.setAllMessages(new ArrayList<>(Arrays.asList(messages)));
        repository.insertNotificationWhatsApp(chat);
        saveNotification(Constants.WHATSAPP_PACKAGE, name, 1000);
    }

    /**
     * Like whatsApp but for a single Skype message; the notification is saved under
     * Constants.CATEGORY_SNS_SKYPE, the same value the Skype tests pass to chatList as the package
     * to install.
     */
    private void skype(String name, Conversation message) {
        SkypeEntity chat = new SkypeEntity();
        chat.setName(name);
        chat.setLastMessage(message.getMessage());
        chat.setAllMessages(new ArrayList<>(List.of(message)));
        repository.insertNotificationSkype(chat);
        saveNotification(Constants.CATEGORY_SNS_SKYPE, name, 1000);
    }

    /**
     * Opens the chat list from the app's row in the dashboard's All tab.
     */
    private <T extends Activity> T chatList(String packageName, String label) {
        install(packageName, label);
        DashboardActivity dashboard = openDashboard();
        View all = page(dashboard, AllNotificationFragment.class).getView();
        // A count of 1 or 2 is accepted, because each chat saves one notification and these tests
        // store one or two chats for an app.
        waitUntil(() -> rows(all).contains(label + ":" + 1) || rows(all).contains(label + ":" + 2));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Child i is paired with rows(all).get(i), so this expects rows to list entries in the
        // same order as the list's attached children.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rows(all).get(i).startsWith(label)) list.getChildAt(i).performClick();
        }
        // Returns the activity started by the click, typed as the caller expects.
        return next(dashboard);
    }

    /**
     * Reads the user name from each attached row of mRecyclerView, in screen order; rows that are
     * not laid out are not included.
     */
    private static List<String> names(Activity chats) {
        RecyclerView list = chats.findViewById(R.id.mRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvUserName)).getText().toString());
        }
        return names;
    }

    /**
     * Sends a real down and up touch at the row's centre through its RecyclerView, so the list's
     * own touch handling sees it. With longPress, the main looper is advanced one second between
     * down and up, longer than Android's default long-press timeout.
     */
    private static void touch(View row, boolean longPress) {
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Lets the resulting click or selection be handled before the caller reads the screen.
        settle();
    }

    @Test
    public void selectedChatIsDeletedWithItsNotifications() {
        whatsApp("Ann", message("hi", false));
        whatsApp("Bob", message("yo", false));
        WhatsAppChatActivity chats = chatList(Constants.WHATSAPP_PACKAGE, "WhatsApp");
        waitUntil(() -> names(chats).size() == 2);
        assertTrue(names(chats).containsAll(List.of("Ann", "Bob")));

        RecyclerView list = chats.findViewById(R.id.mRecyclerView);
        // A long press selects Ann's row.
        touch(list.getChildAt(names(chats).indexOf("Ann")), true);
        chats.findViewById(R.id.menu_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> names(chats).equals(List.of("Bob")));
        assertEquals(1, repository.loadChatRoomWhatsApp().blockingFirst().size());
        // Deleting the chat also removed Ann's saved notification, leaving Bob's as the only one.
        assertEquals(1, repository.getAllNotifications().size());
        assertEquals("Bob", repository.getAllNotifications().get(0).title);
    }

    @Test
    public void conversationMarksTheDeletedMessageCopiesAndSharesAScreenshot() {
        // Ann's second message is stored as deleted.
        whatsApp("Ann", message("kept", false), message("gone", true));
        WhatsAppChatActivity chats = chatList(Constants.WHATSAPP_PACKAGE, "WhatsApp");
        waitUntil(() -> names(chats).size() == 1);
        touch(((RecyclerView) chats.findViewById(R.id.mRecyclerView)).getChildAt(0), false);

        WhatsAppConversationActivity conversation = next(chats);
        RecyclerView list = conversation.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        TextView kept = list.getChildAt(0).findViewById(R.id.tv_conversation);
        TextView gone = list.getChildAt(1).findViewById(R.id.tv_conversation);
        assertEquals("gone", gone.getText().toString());
        int red = ContextCompat.getColor(app, android.R.color.holo_red_dark);
        // A deleted message is drawn in holo_red_dark, and the kept one in any other color.
        assertEquals(red, gone.getCurrentTextColor());
        assertTrue(kept.getCurrentTextColor() != red);

        // Tapped while the list is being refreshed, a row has no position and copies nothing.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // After notifyDataSetChanged the rows keep no valid adapter position until the next layout
        // pass.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).findViewById(R.id.rl_parent).performClick();
        assertFalse(clipboard.hasPrimaryClip());
        settle();
        // After settle lays the rows out again, the same tap copies the message text.
        list.getChildAt(0).findViewById(R.id.rl_parent).performClick();
        assertEquals("kept", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(conversation).clickMenuItem(R.id.action_screenshot);
        waitUntil(() -> shadowOf(conversation).peekNextStartedActivity() != null);
        File[] shots = new File(Constants.APP_GALLERY_SCREENSHOT).listFiles();
        // The screenshot is written as a single non-empty png in the APP_GALLERY_SCREENSHOT
        // folder.
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".png") && shots[0].length() > 0);
        // The started activity carries the ACTION_SEND share intent in its EXTRA_INTENT extra.
        Intent share = shadowOf(conversation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void deletedWhatsAppMessageAlertOpensTheConversation() {
        NotificationWatcher watcher = Robolectric.buildService(NotificationWatcher.class).create().get();
        // Both posts use the same sender, id 1 and post time 1000, so the second is the deletion
        // notice for the first message, and the room count stays 1 after each.
        for (String text : new String[]{"hello", "This message was deleted"}) {
            Notification notification = new Notification.Builder(app, "chat").setContentTitle("Ann").setContentText(text)
                    .setSmallIcon(android.R.drawable.ic_dialog_info).build();
            watcher.onNotificationPosted(new StatusBarNotification(Constants.WHATSAPP_PACKAGE, Constants.WHATSAPP_PACKAGE, 1, null,
                    Process.myUid(), 0, notification, Process.myUserHandle(), null, 1000L));
            waitUntil(() -> repository.loadChatRoomWhatsApp().blockingFirst().size() == 1);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The alert is looked up under the id "Ann".hashCode(), one id per sender name.
        waitUntil(() -> shadowOf(manager).getNotification("Ann".hashCode()) != null);
        Notification alert = shadowOf(manager).getNotification("Ann".hashCode());
        assertEquals("Ann deleted a message", shadowOf(alert).getContentText().toString());

        // Starting the alert's saved content intent opens Ann's conversation directly.
        WhatsAppConversationActivity conversation = start(shadowOf(alert.contentIntent).getSavedIntent());
        RecyclerView list = conversation.findViewById(R.id.recyclerView);
        // The deleted message is the only row, and it is drawn in red.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(ContextCompat.getColor(app, android.R.color.holo_red_dark),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_conversation)).getCurrentTextColor());
    }

    @Test
    public void skypeRowOpensItsChatsAndConversation() {
        skype("Bob", message("hey", false));

        // CATEGORY_SNS_SKYPE is used as the package here, matching what the skype helper saved.
        SkypeChatActivity chats = chatList(Constants.CATEGORY_SNS_SKYPE, "Skype");
        waitUntil(() -> names(chats).equals(List.of("Bob")));
        touch(((RecyclerView) chats.findViewById(R.id.mRecyclerView)).getChildAt(0), false);
        SkypeConversationActivity conversation = next(chats);
        RecyclerView list = conversation.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 1);
        assertNotNull(list.getChildAt(0).findViewById(R.id.tv_conversation));
        // The conversation shows the stored message text.
        assertEquals("hey", ((TextView) list.getChildAt(0).findViewById(R.id.tv_conversation)).getText().toString());

        // Selected, a chat without a picture shows the selected icon.
        View row = ((RecyclerView) chats.findViewById(R.id.mRecyclerView)).getChildAt(0);
        touch(row, true);
        // getCreatedFromResId tells which drawable resource the user icon was set from.
        assertEquals(R.drawable.user_icon_selected, shadowOf(((ImageView) row.findViewById(R.id.ivUserIcon)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Swiped down to refresh: the swipe ends in the layout's refresh listener, whose spinner
     * animation Robolectric does not draw.
     */
    private static void refresh(Activity chats) throws ReflectiveOperationException {
        // mListener is the private listener field of SwipeRefreshLayout. Calling it runs the
        // activity's refresh code, as a finished swipe would, so this helper relies on the library
        // keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(chats.findViewById(R.id.refreshLayout))).onRefresh();
    }

    @Test
    public void noChatsShowsItsViewUntilAChatArrives() throws ReflectiveOperationException {
        // Both lists are started before any chat exists, so each has to show parentEmpty.
        List<Activity> lists = List.of(start(new Intent(app, WhatsAppChatActivity.class)), start(new Intent(app, SkypeChatActivity.class)));
        for (Activity chats : lists) waitUntil(() -> chats.findViewById(R.id.parentEmpty).getVisibility() == View.VISIBLE);

        // Written after the lists have loaded, so they can only show up through a refresh.
        whatsApp("Gina", message("hi", false));
        skype("Gina", message("hi", false));
        for (Activity chats : lists) {
            refresh(chats);
            waitUntil(() -> names(chats).equals(List.of("Gina")));
            waitUntil(() -> chats.findViewById(R.id.parentEmpty).getVisibility() == View.GONE);
        }

        // The chats deleted with their app's notifications leave the lists at the next refresh.
        repository.deleteWhatsAppTable();
        repository.deleteSkypeTable();
        for (Activity chats : lists) {
            refresh(chats);
            // After the refresh, each list has no names and shows parentEmpty again.
            waitUntil(() -> names(chats).isEmpty() && chats.findViewById(R.id.parentEmpty).getVisibility() == View.VISIBLE);
        }
    }
}
