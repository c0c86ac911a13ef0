/*
 * Supplies the dashboard tab titles as a String array: get() obtains the activity from its
 * provider and the module loads the titles from the activity's resources. The resource lookup runs
 * again on every call, since this class keeps no array.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvideTabHeadersFactory implements Factory<String[]> {
  private final DashBoardModule module;

  private final Provider<DashboardActivity> dashboardActivityProvider;

  public DashBoardModule_ProvideTabHeadersFactory(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    this.module = module;
    this.dashboardActivityProvider = dashboardActivityProvider;
  }

  @Override
  public String[] get() {
    return provideInstance(module, dashboardActivityProvider);
  }

  public static String[] provideInstance(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    // Needs an activity whose resources are available; the array length equals the number of
    // entries in the string-array resource.
    return proxyProvideTabHeaders(module, dashboardActivityProvider.get());
  }

  public static DashBoardModule_ProvideTabHeadersFactory create(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    return new DashBoardModule_ProvideTabHeadersFactory(module, dashboardActivityProvider);
  }

  public static String[] proxyProvideTabHeaders(DashBoardModule instance,
      DashboardActivity dashboardActivity) {
    // A null array raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTabHeaders(dashboardActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
