/*
 * Supplies a NotificationDetailAdapter through the Dagger Factory interface by delegating to a
 * NotificationDetailModule held from construction. Each call to get() passes that module to
 * provideInstance, which calls proxyProvideNotificationDetailsAdapter, which in turn calls the
 * module's provideNotificationDetailsAdapter.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.notification_detail.adapter.NotificationDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailModule_ProvideNotificationDetailsAdapterFactory
    implements Factory<NotificationDetailAdapter> {
  /**
   * The only state this factory keeps; every get() call reads it, and nothing else is cached
   * between calls.
   */
  private final NotificationDetailModule module;

  public NotificationDetailModule_ProvideNotificationDetailsAdapterFactory(
      NotificationDetailModule module) {
    this.module = module;
  }

  @Override
  public NotificationDetailAdapter get() {
    return provideInstance(module);
  }

  public static NotificationDetailAdapter provideInstance(NotificationDetailModule module) {
    return proxyProvideNotificationDetailsAdapter(module);
  }

  public static NotificationDetailModule_ProvideNotificationDetailsAdapterFactory create(
      NotificationDetailModule module) {
    return new NotificationDetailModule_ProvideNotificationDetailsAdapterFactory(module);
  }

  public static NotificationDetailAdapter proxyProvideNotificationDetailsAdapter(
      NotificationDetailModule instance) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below, so a successful get() never yields null. Nothing is stored, so each get()
    // runs the module method again.
    return Preconditions.checkNotNull(
        instance.provideNotificationDetailsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
