/*
 * Supplies the dashboard view held by the module to the injector, which the presenter binding
 * depends on through its view provider.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.contracts.DashboardContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashBoardModule_ProvideDashboardContractViewFactory implements Factory<DashboardContracts.View> {
  private final DashBoardModule module;

  public DashBoardModule_ProvideDashboardContractViewFactory(DashBoardModule module) {
    this.module = module;
  }

  @Override
  public DashboardContracts.View get() {
    return provideInstance(module);
  }

  /**
   * Returns the module's stored object each time, so every consumer sees the same view instance.
   */
  public static DashboardContracts.View provideInstance(DashBoardModule module) {
    return proxyProvideDashboardContractView(module);
  }

  public static DashBoardModule_ProvideDashboardContractViewFactory create(DashBoardModule module) {
    return new DashBoardModule_ProvideDashboardContractViewFactory(module);
  }

  public static DashboardContracts.View proxyProvideDashboardContractView(DashBoardModule instance) {
    // A null view passed to the module constructor is caught here as a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideDashboardContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
