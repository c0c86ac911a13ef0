/*
 * Listens to notifications posted on the device and keeps copies of them. Each clearable,
 * non-summary notification from another app is parsed off the main thread into an ItemEntity. When
 * that item carries any content it is stored through the repository, and the ongoing summary
 * notification is rebuilt from all stored items. Separately, non-summary WhatsApp and Skype
 * notifications are folded into per-contact chat histories: each new text is appended to that
 * contact's stored conversation, and a WhatsApp "This message was deleted" text flags the latest
 * stored message and raises an alert. Every parse also reads the white list and cancels the
 * notification when its app is checked there, and a broadcast receiver lets other components
 * request a re-scan or a summary refresh.
 */
package com.q4u.notificationsaver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.ui.splash.SplashActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppConversationActivity;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs as the notification listener. Its callbacks arrive on the main thread, and most repository
 * work is pushed onto RxJava io threads from there.
 */
public class NotificationWatcher extends NotificationListenerService {

    public static final String KEY_NOTIFICATION_EVENT = "notification_event";
    public static final String KEY_NOTIFICATION = "notification";

    /**
     * Keys that getMessageFromBundle reads from each message bundle inside EXTRA_MESSAGES. A
     * bundle needs both KEY_TEXT and KEY_TIMESTAMP to yield a message; the sender is optional, and
     * the mime type and uri are used only as a pair.
     */
    private static final String KEY_SENDER = "sender";
    private static final String KEY_DATA_MIME_TYPE = "type";
    private static final String KEY_DATA_URI = "uri";
    private static final String KEY_TIMESTAMP = "time";
    private static final String KEY_TEXT = "text";
    /**
     * Values of the KEY_COMMAND extra that NLServiceReceiver acts on. A broadcast with any other
     * value, or with no value, is ignored.
     */
    public static final String COMMAND_ADD_EXISTING = "add_existing";
    public static final String COMMAND_UPDATE_NOTIFICATION = "update_notification";
    public static final String EVENT_ADD_NOTIFICATION = "add_notification";
    private static final String TAG = NotificationWatcher.class.getName();

    /**
     * Registered in onCreate and unregistered in onDestroy. Both calls use this one instance, so
     * replacing it between them would make the unregister call fail.
     */
    private NLServiceReceiver mReceiver;
    public static final String KEY_COMMAND = "command";

    /**
     * The only action the receiver's filter accepts. A sender must put one of the COMMAND_ values
     * under KEY_COMMAND for anything to happen.
     */
    public static final String SERVICE_ACTION = "com.q4u.notificationsaver.NOTIFICATION_ACTION_NEW";

    /**
     * Used both as the id of the summary notification and as its PendingIntent request code, so
     * each refresh replaces the same notification instead of adding another.
     */
    public final static int NOTIFICATION_JUNK = 9091;

    /**
     * Assigned in onCreate before any callback can use it. It is then read from io threads and,
     * through the receiver, from the main thread.
     */
    private IRepository mRepository;


    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before addExistingNotifications below, which reaches the repository through
        // parseNotification.
        mRepository = new Repository(AppDatabase.get(getApplicationContext()));

        // Set up receiver
        mReceiver = new NLServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotificationWatcher.SERVICE_ACTION);
        registerReceiver(mReceiver, filter);

        // The parsed items are discarded here. The scan only triggers the white-list cancellation
        // for notifications that were already showing.
        addExistingNotifications();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    /**
     * Shared by every call of onNotificationPosted. Each chat branch writes it and then takes a
     * local copy, because the async observers run later and could otherwise see a bitmap from a
     * newer notification.
     */
    private Bitmap dp;

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Log.i(TAG, "onNotificationPosted:");

        // A contains check, so any package whose name includes this app's package name is skipped
        // too. Among other things, this keeps the summary and delete alerts this service posts
        // from being saved again.
        if (sbn.getPackageName().contains(getPackageName())) {

            return;
        }

        int flags = sbn.getNotification().flags;
        // Group summaries get only the white-list check. Their parsed item is thrown away, and the
        // return also keeps them out of the WhatsApp and Skype branches below.
        if (((flags & Notification.FLAG_GROUP_SUMMARY) != 0)) {
            parseNotification(sbn);
            return;
        } else if (sbn.isClearable()) {
            // The parse runs on an io thread and returns at once. The WhatsApp and Skype checks
            // below run in parallel with it, so a chat message can be stored both as an item and
            // in a chat history.
            Single.create(new SingleOnSubscribe<ItemEntity>() {
                @Override
                public void subscribe(SingleEmitter<ItemEntity> emitter) throws Exception {
                    emitter.onSuccess(parseNotification(sbn));
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver<ItemEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Log.i(TAG, "onSubscribe: ");
                }

                @Override
                public void onSuccess(ItemEntity itemEntity) {
                    // The item is stored only when parseNotification found at least one content
                    // field, so a notification with no text, template or picture is dropped.
                    if (itemEntity.isNotEmpty) {

                        // add item to table
                        System.out.println("AllNotificationFragment.onEvent :: EVENT_NEW_NOTIFICATION_GENERATED 001");
                        mRepository.persistNotification(itemEntity);

                        // show notification
                        showNotification(NotificationWatcher.this);
                    }
                    // Posted after every successful parse, whether or not the item was stored.
                    // Being sticky, it is also delivered to subscribers that register later.
                    EventBus.getDefault().postSticky(new EventMessage(6));
                }

                // A parse failure is dropped silently: nothing is stored, the summary is not
                // refreshed and no event is posted.
                @Override
                public void onError(Throwable e) {

                }
            });
        }

        // Runs for every non-summary notification from this package, whether clearable or not.
        if (sbn.getPackageName().equals("com.whatsapp")) {
            // Notification.extras exists only from KitKat, so older devices skip chat tracking
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                Bundle extras = sbn.getNotification().extras;

                // This is final because the observers below capture it.
                final String name = extras.getString("android.title");
                String message = "";
                if (extras.getCharSequence("android.text") != null) {
                    message = extras.getCharSequence("android.text").toString();

                }


                // A missing extra leaves dp null and no picture is stored. Only a failed cast falls
                // back to the bundled user icon.
                try {
                    dp = (Bitmap) extras.get(Notification.EXTRA_LARGE_ICON);
                } catch (Exception e) {
                    dp = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon);
                }
                // The observers below read this copy, which a later notification cannot change.
                final Bitmap picture = dp;

                // A notification with no title has no contact to file the message under, so it is
                // skipped.
                if (name == null || message == null) return;
                // Status and service notifications from WhatsApp are matched by exact title or
                // text and dropped. A contact whose message is exactly one of these texts is
                // dropped the same way.
                if (name.equals("WhatsApp") ||
                        name.equals("WhatsApp Web") ||
                        name.equals("Finished backup") ||
                        name.equals("Backup in progress") ||
                        name.equals("Backup paused") ||
                        name.equals("Deleting messages...") ||
                        message.equals("Checking for new messages") ||
                        message.equals("WhatsApp Web is currently active") ||
                        message.equals("Tap for more info") ||
                        message.equals("Waiting for Wi-Fi") || message.equals("You")) return;

                // Deletion is recognised only by this exact English text. Any other text,
                // including other languages, is stored as an ordinary message.
                if (message.equals("This message was deleted")) {

                    // This call reads the contact's stored history as one JSON string, while the
                    // ordinary path below loads a WhatsAppEntity instead.
                    mRepository.loadAllChatsOfUserWhatsApp(name).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull String allMessages) {
                            Gson gson = new Gson();
                            List<Conversation> conversations = Constants.deserializeJsonForConversation(allMessages, gson);
                            // Only the newest entry is flagged, whichever message was actually
                            // deleted. For example, with a stored history of "hi", "ok", "bye",
                            // the entry "bye" is marked.
                            conversations.get(conversations.size() - 1).setDeleted(true);
                            allMessages = gson.toJson(conversations);
                            // The full list, including the flag, is written back as JSON under the
                            // same contact name.
                            mRepository.updateConversationOfUserWhatsApp(allMessages, name);
                            // The alert is built off the main thread. Title, text and name are all
                            // the contact name, so the alert reads, for example, "Bob deleted a
                            // message".
                            Completable.fromAction(() -> {
                                showDeleteMessageNotification(getApplicationContext(), name, name, name);
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CompletableObserver() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onError(@NonNull Throwable e) {

                                        }
                                    });
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {

                    Log.i(TAG, "onNext: 001 --");
                    // An effectively final copy of message, so the observers below can capture it.
                    String finalMessage = message;
                    mRepository.loadChatOfUserWhatsApp(name).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<WhatsAppEntity>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull WhatsAppEntity whatsAppEntity) {

                            Log.i(TAG, "onNext: 001  -- 1");
                            Log.i(TAG, "onNext: 002 ");
                            // Drops a repeat of the stored last message. For example, if the
                            // stored last message is "ok" and the new text is "ok", nothing is
                            // written, so two identical texts in a row are kept only once.
                            if (whatsAppEntity.getLastMessage().equals(finalMessage)) {

                                return;
                            }
                            Log.i(TAG, "onNext: 003 ");
                            // The stored history is copied into a fresh list before the new
                            // message is appended, so the loaded entity itself is left unchanged.
                            ArrayList<Conversation> list = new ArrayList<>();
                            for (Conversation conversation : whatsAppEntity.getAllMessages()) {

                                list.add(conversation);
                            }
                            Log.i(TAG, "onNext: 004 ");
                            Conversation conversation = new Conversation();
                            conversation.setMessage(finalMessage);
                            conversation.setDeleted(false);
                            // The message time is when this service handled it, not the
                            // notification's post time.
                            conversation.setTime(System.currentTimeMillis());
                            list.add(conversation);


                            // A new entity is built with the full history, the new last message
                            // and the current time, and is handed to the repository under the
                            // contact name.
                            WhatsAppEntity chatEntity = new WhatsAppEntity();
                            chatEntity.setName(name);
                            chatEntity.setAllMessages(list);
                            chatEntity.setLastMessage(finalMessage);
                            chatEntity.setTime(System.currentTimeMillis());
                            // The stored picture is updated only when this notification carried
                            // one.
                            if (picture != null) {
                                chatEntity.setDp(getByteFromDP(picture));
                            }
                            Log.i(TAG, "onNext: 005 ");
                            mRepository.insertNotificationWhatsApp(chatEntity);


                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Any load failure starts a fresh history that holds only this
                            // message. The insert is wrapped in its own Observable on an io
                            // thread, and all its callbacks are left empty.
                            Log.i(TAG, "onError:  --2" + e);
                            Observable.create(new ObservableOnSubscribe<Void>() {
                                @Override
                                public void subscribe(@NonNull ObservableEmitter<Void> emitter) throws Exception {

                                    ArrayList<Conversation> list = new ArrayList<>();
                                    Conversation conversation = new Conversation();
                                    conversation.setMessage(finalMessage);
                                    conversation.setTime(System.currentTimeMillis());
                                    conversation.setDeleted(false);
                                    list.add(conversation);


                                    WhatsAppEntity chatEntity = new WhatsAppEntity();
                                    chatEntity.setName(name);
                                    chatEntity.setAllMessages(list);
                                    chatEntity.setLastMessage(finalMessage);
                                    chatEntity.setTime(System.currentTimeMillis());
                                    if (picture != null) {
                                        chatEntity.setDp(getByteFromDP(picture));
                                    }
                                    mRepository.insertNotificationWhatsApp(chatEntity);
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<Void>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull Void aVoid) {

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                        // Completion without an item writes nothing; only onNext and onError store
                        // the message.
                        @Override
                        public void onComplete() {


                        }
                    });
                }
            }
        }


        // The Skype branch mirrors the WhatsApp one, with two differences: the contact name is
        // trimmed at "(", and there is no deleted-message or status filter.
        if (sbn.getPackageName().equals("com.skype.raider")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                Bundle extras = sbn.getNotification().extras;

                String title = extras.getString("android.title");
                String message = "";
                if (extras.getCharSequence("android.text") != null) {
                    message = extras.getCharSequence("android.text").toString();

                }


                // A missing extra leaves the picture null, and only a failed cast falls back to
                // the bundled user icon, as in the WhatsApp branch.
                try {
                    dp = (Bitmap) extras.get(Notification.EXTRA_LARGE_ICON);
                } catch (Exception e) {
                    dp = BitmapFactory.decodeResource(getResources(), R.drawable.user_icon);
                }
                // The observers below read this copy, which a later notification cannot change.
                final Bitmap picture = dp;

                // A notification with no title is skipped, so there is no contact to file the
                // message under.
                if (title == null || message == null) return;
                // Skype titles may carry a parenthesised suffix. Everything from the first "("
                // onward is cut off and the rest trimmed, so "Bob (3)" is stored as "Bob" and
                // shares one history with "Bob". Final, as in the WhatsApp branch, because the
                // observers below capture it.
                final String name = title.contains("(") ? title.split("\\(")[0].trim() : title;
                Log.i(TAG, "onNext: 001 --");
                String finalMessage = message;
                // Loads the stored Skype chat for the trimmed name. onNext appends the message to
                // the history, and onError starts a new history holding only this message.
                mRepository.loadChatOfUserSkype(name).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<SkypeEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SkypeEntity skypeEntity) {

                        Log.i(TAG, "onNext: 001  -- 1");
                        Log.i(TAG, "onNext: 002 ");
                        // Same repeat check as for WhatsApp: a text equal to the stored last
                        // message is not stored again.
                        if (skypeEntity.getLastMessage().equals(finalMessage)) {

                            return;
                        }
                        Log.i(TAG, "onNext: 003 ");
                        ArrayList<Conversation> list = new ArrayList<>();
                        for (Conversation conversation : skypeEntity.getAllMessages()) {

                            list.add(conversation);
                        }
                        Log.i(TAG, "onNext: 004 ");
                        Conversation conversation = new Conversation();
                        conversation.setMessage(finalMessage);
                        conversation.setDeleted(false);
                        conversation.setTime(System.currentTimeMillis());
                        list.add(conversation);


                        SkypeEntity chatEntity = new SkypeEntity();
                        chatEntity.setName(name);
                        chatEntity.setAllMessages(list);
                        chatEntity.setLastMessage(finalMessage);
                        chatEntity.setTime(System.currentTimeMillis());
                        if (picture != null) {
                            chatEntity.setDp(getByteFromDP(picture));
                        }
                        Log.i(TAG, "onNext: 005 ");
                        // The rebuilt entity carries the whole history plus the new message, with
                        // the picture set only when one was found.
                        mRepository.insertNotificationSkype(chatEntity);


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i(TAG, "onError:  --2" + e);
                        // Runs when loading the chat fails: a new SkypeEntity holding only this
                        // message is inserted on an io thread, and the outcome is ignored.
                        Observable.create(new ObservableOnSubscribe<Void>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<Void> emitter) throws Exception {

                                ArrayList<Conversation> list = new ArrayList<>();
                                Conversation conversation = new Conversation();
                                conversation.setMessage(finalMessage);
                                conversation.setTime(System.currentTimeMillis());
                                conversation.setDeleted(false);
                                list.add(conversation);


                                SkypeEntity chatEntity = new SkypeEntity();
                                chatEntity.setName(name);
                                chatEntity.setAllMessages(list);
                                chatEntity.setLastMessage(finalMessage);
                                chatEntity.setTime(System.currentTimeMillis());
                                if (picture != null) {
                                    chatEntity.setDp(getByteFromDP(picture));
                                }
                                mRepository.insertNotificationSkype(chatEntity);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<Void>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Void aVoid) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onComplete() {


                    }
                });

            }
        }
    }

    /**
     * Tells that the contact deleted a message; a tap opens that contact's conversation.
     */
    private static void showDeleteMessageNotification(Context context, String title, String text, String name) {
        // Safe to call from the io thread it is used on. Creating a channel that already exists
        // leaves the existing one in place.
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channelId = "deleted_messages";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Deleted messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because the activity is started from a non-activity context.
        Intent intent = new Intent(context, WhatsAppConversationActivity.class)
                .putExtra(WhatsAppConversationActivity.KEY_NAME, name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both the request code and the notification id come from the contact name. Repeated
        // deletions by one contact therefore replace a single alert, and FLAG_UPDATE_CURRENT keeps
        // its extras current.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, name.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.status_app_icon)
                .setContentTitle(title)
                .setContentText(text + " deleted a message")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(name.hashCode(), notification);
    }

    /**
     * Removals are not tracked, so stored items and chat histories stay after the user dismisses
     * the original notification.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {


    }

    /**
     * Builds an ItemEntity from the notification's ticker, extras and icons, and sets isNotEmpty
     * whenever a content field is present. It also starts an asynchronous white-list check that
     * may cancel the notification after this method has returned. Each bitmap field is read in its
     * own try block, so a failure on one field does not lose the others.
     */
    private ItemEntity parseNotification(final StatusBarNotification sbn) {
        // cancel the notification if its app is checked in the white list
        mRepository.fetchWhiteNotification().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<WhiteListApp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onSuccess(List<WhiteListApp> whiteListApps) {
                for (WhiteListApp app : whiteListApps) {
                    // Package names are compared without regard to case. Only entries whose isChk
                    // is set cause a cancellation.
                    if (app.packageName.equalsIgnoreCase(sbn.getPackageName()) && app.isChk) {
                        // From API 21 the notification key identifies it. Older versions cancel by
                        // package, tag and id.
                        if (Build.VERSION.SDK_INT >= 21) cancelNotification(sbn.getKey());
                        else cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });


        ItemEntity notification = new ItemEntity();
        notification.package_name = sbn.getPackageName();
        // The post time in epoch milliseconds, stored as a decimal string.
        notification.time = String.valueOf(sbn.getPostTime());
        if (sbn.getNotification().tickerText != null)
            notification.ticker = sbn.getNotification().tickerText.toString();

        // The ticker is stored even when blank, but only a ticker with text left after trimming
        // counts as content. Every other field below counts as content when it is merely non-null,
        // even if it is empty.
        if (sbn.getNotification().tickerText != null && !sbn.getNotification().tickerText.toString().trim().equals(""))
            notification.isNotEmpty = true;

        Bundle extras = sbn.getNotification().extras;

        CharSequence ctitle = extras.getCharSequence(Notification.EXTRA_TITLE);
        if (ctitle != null) {
            notification.title = ctitle.toString();
            notification.isNotEmpty = true;
        }
        CharSequence cTitleBig = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
        if (cTitleBig != null) {
            notification.title_big = cTitleBig.toString();
            notification.isNotEmpty = true;
        }
        CharSequence cText = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (cText != null) {
            notification.text = cText.toString();
            notification.isNotEmpty = true;
        }
        CharSequence cSubtext = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
        if (cSubtext != null) {
            notification.subtext = cSubtext.toString();
            notification.isNotEmpty = true;
        }
        CharSequence cInfoText = extras.getCharSequence(Notification.EXTRA_INFO_TEXT);
        if (cInfoText != null) {
            notification.infotext = cInfoText.toString();
            notification.isNotEmpty = true;
        }
        CharSequence cSummaryText = extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT);
        if (cSummaryText != null) {
            notification.summarytext = cSummaryText.toString();
            notification.isNotEmpty = true;
        }
        // EXTRA_BIG_TEXT is read only from API 21 here.
        if (Build.VERSION.SDK_INT >= 21) {
            CharSequence cBigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
            if (cBigText != null) {
                notification.bigtext = cBigText.toString();
                notification.isNotEmpty = true;
            }
        }

        // The cast sits inside try, so a picture extra of a type other than Bitmap leaves the
        // picture field unset instead of failing the parse.
        try {
            Bitmap bitmap = (Bitmap) extras.get(Notification.EXTRA_PICTURE);
            if (bitmap != null) {

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                notification.picture = stream.toByteArray();
                // toByteArray never returns null, so any compressed picture marks the item as
                // non-empty.
                if (notification.picture != null) notification.isNotEmpty = true;
            }

        } catch (Exception e) {
            Log.i(TAG, "exception :: " + e);
            e.printStackTrace();
        }

        // Only the first line of an inbox-style list is kept. An empty array, or a null first
        // entry, leaves the field unset.
        CharSequence[] textlines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        if (textlines != null) {
            if (textlines.length > 0 && textlines[0] != null) {
                notification.textlines = textlines[0].toString();
                notification.isNotEmpty = true;
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Almost any notification built with a style carries a template name, so this alone
            // often makes isNotEmpty true.
            notification.template = extras.getString(Notification.EXTRA_TEMPLATE);
            if (notification.template != null) notification.isNotEmpty = true;
        }


        if (Build.VERSION.SDK_INT >= 24) {
            // The messaging-style fields are read only from API 24.
            CharSequence cMessagingDisplayName = extras.getCharSequence(Notification.EXTRA_SELF_DISPLAY_NAME);
            if (cMessagingDisplayName != null) {
                notification.displayname = cMessagingDisplayName.toString();
                notification.isNotEmpty = true;
            }
            CharSequence cConversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
            if (cConversationTitle != null) {
                notification.conversationtitle = cConversationTitle.toString();
                notification.isNotEmpty = true;
            }
            Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
            if (messages != null) {
                // The returned list is never null, so any EXTRA_MESSAGES array marks the item
                // non-empty, even if no bundle yields a message. The messages themselves are not
                // stored on the item.
                List<NotificationCompat.MessagingStyle.Message> messageList = getMessagesFromBundleArray(messages);
                if (messageList != null) {
                    notification.isNotEmpty = true;
                }
            }

        }

        try {
            // The small icon is a resource id in the posting app, so it has to be resolved against
            // that app's package context. A missing id, which reads as 0, or a missing package
            // ends in the catch below.
            Context remotePackageContext = getApplicationContext().createPackageContext(notification.package_name, 0);
            Drawable icondraw = ContextCompat.getDrawable(remotePackageContext, extras.getInt(Notification.EXTRA_SMALL_ICON));
            if (icondraw != null) {
                Bitmap bm = getBitmapFromDrawable(icondraw);
                if (bm != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG has no alpha channel, so transparent parts of the icon do not survive
                    // this compression.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    notification.small_icon = stream.toByteArray();
                }
            }// end if
        } catch (Exception e) {
            Log.i(TAG, "exception :: " + e);
            e.printStackTrace();
        }

        try {
            // On newer platforms this extra may hold an Icon instead of a Bitmap. The failed cast
            // is then caught, and large_icon stays unset.
            Bitmap bmo = (Bitmap) extras.get(Notification.EXTRA_LARGE_ICON);
            if (bmo != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                notification.large_icon = stream.toByteArray();
            }
        } catch (Exception e) {
            Log.i(TAG, "exception :: " + e);
            e.printStackTrace();
        }
        try {
            // Read with getParcelable and a cast, so a value of another type lands in the catch
            // and leaves large_icon_big unset.
            if (extras.containsKey(Notification.EXTRA_LARGE_ICON_BIG)) {
                Bitmap bml = (Bitmap) extras.getParcelable(Notification.EXTRA_LARGE_ICON_BIG);
                if (bml != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bml.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    notification.large_icon_big = stream.toByteArray();
                }
            }//end if
        } catch (Exception e) {
            Log.i(TAG, "exception :: " + e);
            e.printStackTrace();
        }

        // Set on every parsed item, whether or not it is later stored.
        notification.isNewNotification = true;

        // Return
        return notification;
    }


    /**
     * Converts each Bundle entry into a message. Entries of other types and bundles that
     * getMessageFromBundle rejects are skipped, so the result can be shorter than the input, or
     * empty, but never null.
     */
    private List<NotificationCompat.MessagingStyle.Message> getMessagesFromBundleArray(Parcelable[] messages) {
        List<NotificationCompat.MessagingStyle.Message> messageList = new ArrayList<>(messages.length);
        for (int i = 0; i < messages.length; i++) {
            if (messages[i] instanceof Bundle) {
                NotificationCompat.MessagingStyle.Message message = getMessageFromBundle((Bundle) messages[i]);
                if (message != null) {
                    messageList.add(message);
                }
            }
        }
        return messageList;
    }

    /**
     * Returns null when the text or timestamp key is missing, or when a value has the wrong type.
     * The data mime type and uri are attached only when both are present.
     */
    private NotificationCompat.MessagingStyle.Message getMessageFromBundle(Bundle bundle) {
        try {
            if (bundle.containsKey(KEY_TEXT) && bundle.containsKey(KEY_TIMESTAMP)) {
                // getCharSequence returns null for a missing sender, so a message without a sender
                // is still built.
                NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(bundle.getCharSequence(KEY_TEXT), bundle.getLong(KEY_TIMESTAMP), bundle.getCharSequence(KEY_SENDER));
                if (bundle.containsKey(KEY_DATA_MIME_TYPE) && bundle.containsKey(KEY_DATA_URI)) {
                    message.setData(bundle.getString(KEY_DATA_MIME_TYPE), (Uri) bundle.getParcelable(KEY_DATA_URI));
                }
                return message;
            }
        } catch (ClassCastException e) {
            return null;
        }
        return null;
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap. A drawable with no
     * intrinsic size reports -1, which makes createBitmap throw, and callers catch that in their
     * surrounding try blocks.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {

        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Encodes as PNG, which is lossless. The quality argument is ignored for PNG.
     */
    private byte[] getByteFromDP(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Runs parseNotification on every currently active notification, which triggers the white-list
     * cancellation for each one. The built items are discarded, so nothing is stored from this
     * scan.
     */
    private void addExistingNotifications() {
        // Guards against a null array when active notifications are not available.
        if (getActiveNotifications() != null) {
            for (StatusBarNotification sbn : getActiveNotifications()) {
                try {
                    // Each parse sits in its own try block, so one bad notification does not stop
                    // the rest of the scan.
                    parseNotification(sbn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An inner class, so it can reach the service's methods. It runs on the main thread, and
     * COMMAND_UPDATE_NOTIFICATION therefore queries the repository from that thread.
     */
    class NLServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            System.out.println("NLServiceReceiver.onReceive " + intent);

            if (intent == null) return;
            String command = intent.getStringExtra(KEY_COMMAND);
            if (command == null) return;

            // A switch on a null string would throw, which the null check above prevents.
            switch (command) {
                case COMMAND_ADD_EXISTING:
                    addExistingNotifications();
                    break;

                case COMMAND_UPDATE_NOTIFICATION:

                    showNotification(NotificationWatcher.this);
                    break;

            }
        }

    }

    /**
     * Rebuilds the ongoing summary notification from every stored item. Apps that have since been
     * uninstalled contribute no icon, because their lookup fails silently. Calls run one at a
     * time, so the summary posted last counts every item stored before it.
     */
    public synchronized void showNotification(Context context) {

        try {
            // Reads every stored item synchronously on the calling thread.
            List<ItemEntity> allNotifications = mRepository.getAllNotifications();
            List<Drawable> icons = new ArrayList<>();

            // One icon is looked up per item, not per app, so an app with three stored items
            // contributes three copies of its icon.
            for (int i = 0; i < allNotifications.size(); i++) {
                ItemEntity item = allNotifications.get(i);
                try {
                    // Any lookup failure, such as an uninstalled package, only skips that item's
                    // icon. The item still counts in the total below.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(item.package_name, PackageManager.GET_PERMISSIONS);
                    icons.add(context.getPackageManager().getApplicationIcon(packageInfo.applicationInfo));
                } catch (Exception e) {

                }
            }


            System.out.println("here is the size " + icons.size());
            RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.block_notification_view);
            // After reversing, the icon of the last item in the list fills image1. For example,
            // with icons A, B, C, D, E, the slots image1 to image4 get E, D, C and B.
            Collections.reverse(icons);
            // Each size case fills exactly that many slots. With no icons, no image is set at all.
            if (icons.size() == 1) {
                System.out.println("here is the size 0000 " + icons.get(0));
                notificationLayout.setImageViewBitmap(R.id.image1, getBitmapFromDrawable(icons.get(0)));

            }
            if (icons.size() == 2) {
                System.out.println("here is the size 11111 " + icons.get(1).toString());
                notificationLayout.setImageViewBitmap(R.id.image2, getBitmapFromDrawable(icons.get(1)));
                notificationLayout.setImageViewBitmap(R.id.image1, getBitmapFromDrawable(icons.get(0)));
            }

            if (icons.size() == 3) {
                System.out.println("here is the size 22222 " + icons.get(2).toString());
                notificationLayout.setImageViewBitmap(R.id.image3, getBitmapFromDrawable(icons.get(2)));
                notificationLayout.setImageViewBitmap(R.id.image2, getBitmapFromDrawable(icons.get(1)));
                notificationLayout.setImageViewBitmap(R.id.image1, getBitmapFromDrawable(icons.get(0)));
            }

            if (icons.size() == 4) {
                System.out.println("here is the size 3333 " + icons.get(3));
                notificationLayout.setImageViewBitmap(R.id.image4, getBitmapFromDrawable(icons.get(3)));
                notificationLayout.setImageViewBitmap(R.id.image3, getBitmapFromDrawable(icons.get(2)));
                notificationLayout.setImageViewBitmap(R.id.image2, getBitmapFromDrawable(icons.get(1)));
                notificationLayout.setImageViewBitmap(R.id.image1, getBitmapFromDrawable(icons.get(0)));
            }

            // Only the first four icons after the reverse are shown. The tv view is made visible
            // only in this case, to mark that there are more.
            if (icons.size() > 4) {
                System.out.println("here is the size 4444 " + icons.size());
                notificationLayout.setImageViewBitmap(R.id.image4, getBitmapFromDrawable(icons.get(3)));
                notificationLayout.setImageViewBitmap(R.id.image3, getBitmapFromDrawable(icons.get(2)));
                notificationLayout.setImageViewBitmap(R.id.image2, getBitmapFromDrawable(icons.get(1)));
                notificationLayout.setImageViewBitmap(R.id.image1, getBitmapFromDrawable(icons.get(0)));
                notificationLayout.setViewVisibility(R.id.tv, View.VISIBLE);
            }
            // The count covers every stored item, including those that gave no icon. For example,
            // 6 items with 5 resolvable icons show "Junk Notifications: 6".
            notificationLayout.setTextViewText(R.id.contentTitle, "Junk Notifications: " + allNotifications.size());

            Intent notificationIntent = new Intent(context, SplashActivity.class);
            // The request code equals the notification id, and FLAG_UPDATE_CURRENT reuses a single
            // PendingIntent across refreshes.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_JUNK, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from Android O. Re-creating the channel on each call keeps the
            // existing one, and with it any importance the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT   ;
                String channelId = "123";
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification Cleaner", importance);
                notificationChannel.setDescription("Check Notification Cleaner App");
                mNotifyMgr.createNotificationChannel(notificationChannel);
            }
            // Must use the same channel id as the channel created above. On O and later, the
            // channel settings decide the sound and vibration, and setOnlyAlertOnce keeps
            // refreshes from alerting again.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"123")
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setCustomContentView(notificationLayout)
                    .setOnlyAlertOnce(true);
            builder.setContentIntent(pendingIntent);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21 and later get a separate status-bar icon resource, and older versions use
                // the app icon.
                builder.setSmallIcon(R.drawable.status_app_icon);
            }
            else
            {
                builder.setSmallIcon(R.drawable.app_icon);
            }


            // Add as notification
            Notification notif = builder.build();
            // Set again on the built notification, together with FLAG_NO_CLEAR below, so clear-all
            // leaves the summary in place.
            notif.contentIntent = pendingIntent;
            notif.flags |= Notification.FLAG_NO_CLEAR;
            notif.defaults |= Notification.DEFAULT_SOUND;
            notif.defaults |= Notification.DEFAULT_VIBRATE;
            // The fixed id makes this a replacement of the previous summary rather than a new
            // notification.
            mNotifyMgr.notify(NOTIFICATION_JUNK, notif);

        } catch (Exception e) {
            // Any failure, including a drawable that cannot be turned into a bitmap, leaves the
            // previously posted summary unchanged.
            e.printStackTrace();
        }
    }
}
