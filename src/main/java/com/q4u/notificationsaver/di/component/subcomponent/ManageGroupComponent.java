/*
 * Dagger subcomponent injecting ManageGroupActivity from ManageModule and the bindings inherited
 * from its parent.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.ManageModule;
import com.q4u.notificationsaver.ui.manage_groups.activity.ManageGroupActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ManageModule.class)
public interface ManageGroupComponent {

    void inject(ManageGroupActivity activity);

}
