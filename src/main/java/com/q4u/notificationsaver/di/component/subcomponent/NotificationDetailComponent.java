/*
 * Dagger subcomponent that fills NotificationDetailActivity's injected fields using
 * NotificationDetailModule together with the parent component's bindings.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.NotificationDetailModule;
import com.q4u.notificationsaver.ui.notification_detail.activity.NotificationDetailActivity;

import dagger.Subcomponent;

@Subcomponent(modules = NotificationDetailModule.class)
public interface NotificationDetailComponent {

    void inject(NotificationDetailActivity activity);

}
