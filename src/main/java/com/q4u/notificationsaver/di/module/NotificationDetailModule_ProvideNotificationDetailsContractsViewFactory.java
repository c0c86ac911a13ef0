/*
 * Exposes the NotificationDetailsContracts.View held by a NotificationDetailModule as a Dagger
 * Factory. A call to get() passes through provideInstance and
 * proxyProvideNotificationDetailsContractsView and ends at the module's
 * provideNotificationDetailsContractsView. The presenter factory can then receive that view
 * through a Provider.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailModule_ProvideNotificationDetailsContractsViewFactory
    implements Factory<View> {
  private final NotificationDetailModule module;

  public NotificationDetailModule_ProvideNotificationDetailsContractsViewFactory(
      NotificationDetailModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideInstance(module);
  }

  public static View provideInstance(NotificationDetailModule module) {
    return proxyProvideNotificationDetailsContractsView(module);
  }

  public static NotificationDetailModule_ProvideNotificationDetailsContractsViewFactory create(
      NotificationDetailModule module) {
    return new NotificationDetailModule_ProvideNotificationDetailsContractsViewFactory(module);
  }

  public static View proxyProvideNotificationDetailsContractsView(NotificationDetailModule instance) {
    // A null view from the module fails here with a NullPointerException carrying the message
    // below, instead of reaching the presenter that depends on it.
    return Preconditions.checkNotNull(
        instance.provideNotificationDetailsContractsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
