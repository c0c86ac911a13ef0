/*
 * Dagger subcomponent that fills WhiteListAppActivity's injected fields from WhiteListModule and
 * the parent's bindings.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.WhiteListModule;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;

import dagger.Subcomponent;

@Subcomponent(modules = WhiteListModule.class)
public interface WhiteListComponent {

    void inject(WhiteListAppActivity activity);
}
