/*
 * Dagger subcomponent that fills GroupListSelectionActivity's injected fields from
 * GroupListSelectionModule plus the parent's bindings.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.GroupListSelectionModule;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity;

import dagger.Subcomponent;

@Subcomponent(modules = GroupListSelectionModule.class)
public interface GroupListSelectionComponent {

    void inject(GroupListSelectionActivity activity);

}
