/*
 * Dagger subcomponent that fills AllNotificationFragment's injected fields from
 * AllNotificationModule plus the parent's bindings.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.AllNotificationModule;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;

import dagger.Subcomponent;

@Subcomponent(modules = AllNotificationModule.class)
public interface AllNotificationComponent {

    void inject(AllNotificationFragment fragment);

}
