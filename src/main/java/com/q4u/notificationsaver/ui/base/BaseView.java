package com.q4u.notificationsaver.ui.base;

public interface BaseView {
    void showProgress();

    void hideProgress();
}
