/*
 * Fetches one Skype contact's chat through the repository on an IO thread and passes its messages
 * to the view on the main thread. It also reuses ConversationPresenter's static screenshot routine
 * to save the shown screen as a file for the view. Both kinds of subscription go into one
 * CompositeDisposable, which onCleared empties.
 */
package com.q4u.notificationsaver.ui.skype_message.presenter;

import android.content.Context;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.skype_message.contracts.SkypeConversationContracts;
import com.q4u.notificationsaver.ui.whatsapp_message.presenter.ConversationPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one Skype contact's messages and saves screenshots of the conversation.
 */
public class SkypeConversationPresenter implements SkypeConversationContracts.Presenter {
    private final SkypeConversationContracts.View mView;
    private final IRepository mRepository;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public SkypeConversationPresenter(SkypeConversationContracts.View view, IRepository repository) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void chatsOf(String name) {
        // The name selects the contact, and the view receives chat.getAllMessages() rather than
        // the chat itself.
        mDisposables.add(mRepository.loadChatOfUserSkype(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chat -> mView.loadConversations(chat.getAllMessages()), Throwable::printStackTrace));
    }

    @Override
    public void takeScreenShot(Context mContext) {
        // saveScreenShot draws the window right away on the calling thread, so the context must be
        // an Activity whose window is laid out, and the call must come from the main thread. Only
        // the file write runs on IO.
        mDisposables.add(ConversationPresenter.saveScreenShot(mContext).subscribe(mView::onScreenShotTaken, Throwable::printStackTrace));
    }

    @Override
    public void onCleared() {
        mDisposables.clear();
    }
}
