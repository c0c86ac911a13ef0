/*
 * Loads one WhatsApp contact's chat on an IO thread and hands its messages to the view on the main
 * thread, and also saves a picture of the current screen. saveScreenShot is static so the Skype
 * presenter can reuse it. It renders the window at once and moves only the PNG write to an IO
 * thread. All subscriptions share one CompositeDisposable, which onCleared empties.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.whatsapp_message.contracts.ConversationContracts;
import com.q4u.notificationsaver.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one WhatsApp contact's messages and saves screenshots of the conversation.
 */
public class ConversationPresenter implements ConversationContracts.Presenter {
    private final ConversationContracts.View mView;
    private final IRepository mRepository;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public ConversationPresenter(ConversationContracts.View view, IRepository repository) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void chatsOf(String whatsAppName) {
        // whatsAppName selects the contact, and only the chat's message list reaches the view.
        mDisposables.add(mRepository.loadChatOfUserWhatsApp(whatsAppName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chat -> mView.loadConversations(chat.getAllMessages()), Throwable::printStackTrace));
    }

    @Override
    public void takeScreenShot(Context context) {
        // Errors from drawing or writing are only printed, and the view is not told about them.
        mDisposables.add(saveScreenShot(context).subscribe(mView::onScreenShotTaken, Throwable::printStackTrace));
    }

    /**
     * Draws the screen that the context shows and writes it as a PNG under
     * Constants.APP_GALLERY_SCREENSHOT; the file comes back on the main thread.
     */
    public static Single<File> saveScreenShot(Context context) {
        // The context must be an Activity, or this cast throws. The decor view covers the whole
        // window, toolbar included.
        View screen = ((Activity) context).getWindow().getDecorView();
        // Uses the view's laid-out size. Before layout the width and height are zero, and
        // createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing happens here on the caller's thread, before anyone subscribes, so the image
        // shows the screen as it was at call time.
        screen.draw(new Canvas(bitmap));
        return Single.fromCallable(() -> {
            File folder = new File(Constants.APP_GALLERY_SCREENSHOT);
            // The result is ignored because mkdirs returns false when the folder already exists.
            folder.mkdirs();
            // The millisecond timestamp gives each capture its own name, in the form
            // Chat_<millis>.png.
            File file = new File(folder, "Chat_" + System.currentTimeMillis() + ".png");
            // try-with-resources closes the stream even when compress fails. An IOException from
            // opening the file goes to the subscriber's error handler.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onCleared() {
        mDisposables.clear();
    }
}
