/*
 * Loads the stored Skype chat rooms from the repository on an IO thread and hands the list to the
 * view on the main thread. Each load's subscription is kept in one CompositeDisposable, so
 * onCleared drops any load still running. refreshChatRooms only starts another load.
 */
package com.q4u.notificationsaver.ui.skype_message.presenter;

import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.ui.skype_message.contracts.SkypeChatContracts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the stored Skype chats, one per contact, off the main thread.
 */
public class SkypeChatPresenter implements SkypeChatContracts.ChatPresenter {
    private final SkypeChatContracts.ChatView mView;
    private final Repository mRepository;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public SkypeChatPresenter(SkypeChatContracts.ChatView view, Repository repository) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void loadChatRooms() {
        // Errors are only printed, and the view gets no callback when a load fails.
        mDisposables.add(mRepository.loadChatRoomSkype()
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
        // clear() disposes the pending loads but leaves the container usable, so loadChatRooms may
        // be called again afterwards.
        mDisposables.clear();
    }
}
