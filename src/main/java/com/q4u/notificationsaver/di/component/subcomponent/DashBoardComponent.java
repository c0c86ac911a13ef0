/*
 * Dagger subcomponent injecting DashboardActivity using DashBoardModule together with bindings
 * inherited from its parent.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.DashBoardModule;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

import dagger.Subcomponent;

@Subcomponent(modules = DashBoardModule.class)
public interface DashBoardComponent {

    void inject(DashboardActivity activity);

}
