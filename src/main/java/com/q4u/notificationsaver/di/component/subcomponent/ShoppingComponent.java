/*
 * Dagger subcomponent that injects ShoppingFragment from ShoppingModule plus bindings inherited
 * from the parent.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.ShoppingModule;
import com.q4u.notificationsaver.ui.dashboard.fragment.ShoppingFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ShoppingModule.class)
public interface ShoppingComponent {

    void inject(ShoppingFragment fragment);

}
