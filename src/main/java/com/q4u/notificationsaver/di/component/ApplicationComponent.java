/*
 * Root Dagger component, scoped as a singleton and built from AppModule, so objects bound as
 * singletons there are shared for the component's lifetime. It exposes no injection targets of its
 * own; instead each factory method takes a screen-specific module instance and returns a
 * subcomponent that sees the root's bindings plus that module's. A caller creates the root once,
 * then calls the matching factory with a new module for each screen it injects; the returned
 * subcomponent's inject method fills that screen's fields.
 */
package com.q4u.notificationsaver.di.component;

import com.q4u.notificationsaver.di.component.subcomponent.AllNotificationComponent;
import com.q4u.notificationsaver.di.component.subcomponent.DashBoardComponent;
import com.q4u.notificationsaver.di.component.subcomponent.DynamicFragmentComponent;
import com.q4u.notificationsaver.di.component.subcomponent.EmailComponent;
import com.q4u.notificationsaver.di.component.subcomponent.GroupListSelectionComponent;
import com.q4u.notificationsaver.di.component.subcomponent.ManageGroupComponent;
import com.q4u.notificationsaver.di.component.subcomponent.NotificationDetailComponent;
import com.q4u.notificationsaver.di.component.subcomponent.SNSComponent;
import com.q4u.notificationsaver.di.component.subcomponent.ShoppingComponent;
import com.q4u.notificationsaver.di.component.subcomponent.WhiteListComponent;
import com.q4u.notificationsaver.di.module.AllNotificationModule;
import com.q4u.notificationsaver.di.module.AppModule;
import com.q4u.notificationsaver.di.module.DashBoardModule;
import com.q4u.notificationsaver.di.module.DynamicFragmentModule;
import com.q4u.notificationsaver.di.module.EmailModule;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule;
import com.q4u.notificationsaver.di.module.ManageModule;
import com.q4u.notificationsaver.di.module.NotificationDetailModule;
import com.q4u.notificationsaver.di.module.SNSModule;
import com.q4u.notificationsaver.di.module.ShoppingModule;
import com.q4u.notificationsaver.di.module.WhiteListModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = AppModule.class
)
public interface ApplicationComponent {



    /**
     * Each factory returns a new subcomponent per call, so state held by its module lives only as
     * long as that subcomponent.
     */
    AllNotificationComponent newAllNotificationComponent(AllNotificationModule module);
    SNSComponent newSNSComponent(SNSModule module);
    ShoppingComponent newShoppingComponent(ShoppingModule module);
    EmailComponent newEmailComponent(EmailModule module);
    DashBoardComponent newDashboardComponent(DashBoardModule module);
    NotificationDetailComponent newNotificationDetailComponent(NotificationDetailModule module);
    ManageGroupComponent newManageGroupComponent(ManageModule module);
    GroupListSelectionComponent newGroupListSelectionComponent(GroupListSelectionModule module);
    WhiteListComponent newWhiteListComponent(WhiteListModule module);
    DynamicFragmentComponent newDynamicFragmentComponent(DynamicFragmentModule module);



}
