/*
 * Dagger subcomponent injecting SNSFragment from SNSModule and the parent component's bindings.
 */
package com.q4u.notificationsaver.di.component.subcomponent;

import com.q4u.notificationsaver.di.module.SNSModule;
import com.q4u.notificationsaver.ui.dashboard.fragment.SNSFragment;

import dagger.Subcomponent;

@Subcomponent(modules = SNSModule.class)
public interface SNSComponent {

    void inject(SNSFragment fragment);

}
