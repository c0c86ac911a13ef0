/*
 * Loads the stored WhatsApp chat rooms from the repository on an IO thread and delivers the list
 * to the view on the main thread. Every load's subscription is kept in one CompositeDisposable, so
 * onCleared cancels loads still in flight. refreshChatRooms only starts a fresh load.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.presenter;

import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.ui.whatsapp_message.contracts.WhatsAppChatContracts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the stored WhatsApp chats, one per contact, off the main thread.
 */
public class WhatsAppChatPresenter implements WhatsAppChatContracts.ChatPresenter {
    private final WhatsAppChatContracts.ChatView mView;
    private final Repository mRepository;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public WhatsAppChatPresenter(WhatsAppChatContracts.ChatView view, Repository repository) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void loadChatRooms() {
        // Failures are only printed to the log, and the view receives no error callback.
        mDisposables.add(mRepository.loadChatRoomWhatsApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::loadChatRooms, Throwable::printStackTrace));
    }

    @Override
    public void refreshChatRooms() {
        loadChatRooms();
    }

    @Override
    public void onCleared() {
        // clear() disposes running loads but keeps the container usable, so loading can start
        // again later.
        mDisposables.clear();
    }
}
