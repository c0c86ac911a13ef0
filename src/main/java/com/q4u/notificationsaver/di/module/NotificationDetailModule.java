/*
 * Binds the notification-detail screen for Dagger using one construction-time value, the view.
 * That view is returned unchanged and combined with the graph's repository to build a new
 * NotificationDetailPresenter. NotificationDetailAdapter is created with no dependencies.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.notification_detail.adapter.NotificationDetailAdapter;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts;
import com.q4u.notificationsaver.ui.notification_detail.presenter.NotificationDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationDetailModule {

    private final NotificationDetailsContracts.View mView;

    public NotificationDetailModule(NotificationDetailsContracts.View mView) {
        this.mView = mView;
    }

    @Provides
    NotificationDetailsContracts.View provideNotificationDetailsContractsView() {
        return mView;
    }

    /**
     * The view parameter is satisfied by this module's own view binding, so the presenter and the
     * injected view refer to the same object.
     */
    @Provides
    NotificationDetailsContracts.Presenter provideNotificationPresenter(NotificationDetailsContracts.View view,IRepository iRepository) {
        return new NotificationDetailPresenter(view,iRepository);
    }

    @Provides
    NotificationDetailAdapter provideNotificationDetailsAdapter(){
        return new NotificationDetailAdapter();
    }
}
