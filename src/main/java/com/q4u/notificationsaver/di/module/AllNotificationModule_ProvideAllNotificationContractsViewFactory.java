/*
 * Adapts the module's view-providing method to Dagger's Factory interface, so the injector can
 * obtain the view through get() without calling the module itself.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllNotificationModule_ProvideAllNotificationContractsViewFactory implements Factory<AllNotificationContracts.View> {
  private final AllNotificationModule module;

  public AllNotificationModule_ProvideAllNotificationContractsViewFactory(
      AllNotificationModule module) {
    this.module = module;
  }

  @Override
  public AllNotificationContracts.View get() {
    return provideInstance(module);
  }

  /**
   * Static entry used by get() and open to callers that skip the factory object; it only delegates
   * to the proxy, which does the null check.
   */
  public static AllNotificationContracts.View provideInstance(AllNotificationModule module) {
    return proxyProvideAllNotificationContractsView(module);
  }

  public static AllNotificationModule_ProvideAllNotificationContractsViewFactory create(
      AllNotificationModule module) {
    return new AllNotificationModule_ProvideAllNotificationContractsViewFactory(module);
  }

  public static AllNotificationContracts.View proxyProvideAllNotificationContractsView(
      AllNotificationModule instance) {
    // Throws NullPointerException with this message if the module was built with a null view,
    // because the provider method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAllNotificationContractsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
