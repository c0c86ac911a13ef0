/*
 * Exposes the activity stored in the dashboard module through Factory.get(), so other bindings
 * such as the fragment manager and tab titles can depend on it.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashBoardModule_ProvideDashboardActivityFactory implements Factory<DashboardActivity> {
  private final DashBoardModule module;

  public DashBoardModule_ProvideDashboardActivityFactory(DashBoardModule module) {
    this.module = module;
  }

  @Override
  public DashboardActivity get() {
    return provideInstance(module);
  }

  public static DashboardActivity provideInstance(DashBoardModule module) {
    return proxyProvideDashboardActivity(module);
  }

  public static DashBoardModule_ProvideDashboardActivityFactory create(DashBoardModule module) {
    return new DashBoardModule_ProvideDashboardActivityFactory(module);
  }

  public static DashboardActivity proxyProvideDashboardActivity(DashBoardModule instance) {
    // If the module was constructed with a null activity, this throws NullPointerException with
    // the given message on the first request.
    return Preconditions.checkNotNull(instance.provideDashboardActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
