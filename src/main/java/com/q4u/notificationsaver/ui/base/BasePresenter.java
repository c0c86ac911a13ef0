package com.q4u.notificationsaver.ui.base;

public interface BasePresenter {
    void onCleared();
}
