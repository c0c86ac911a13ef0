/*
 * Builds an InAppUpdateManager bound to the dashboard activity every time get() runs, taking the
 * activity from its provider and passing it to the module. Since nothing is cached, each injection
 * site owns a separate manager tied to the same activity.
 */
package com.q4u.notificationsaver.di.module;

import app.inapp.InAppUpdateManager;

import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvideInAppUpdateManagerFactory implements Factory<InAppUpdateManager> {
  private final DashBoardModule module;

  private final Provider<DashboardActivity> dashboardActivityProvider;

  public DashBoardModule_ProvideInAppUpdateManagerFactory(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    this.module = module;
    this.dashboardActivityProvider = dashboardActivityProvider;
  }

  @Override
  public InAppUpdateManager get() {
    return provideInstance(module, dashboardActivityProvider);
  }

  public static InAppUpdateManager provideInstance(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    // The activity is resolved before construction, so a failure in the activity provider prevents
    // the manager from being created.
    return proxyProvideInAppUpdateManager(module, dashboardActivityProvider.get());
  }

  public static DashBoardModule_ProvideInAppUpdateManagerFactory create(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    return new DashBoardModule_ProvideInAppUpdateManagerFactory(module, dashboardActivityProvider);
  }

  public static InAppUpdateManager proxyProvideInAppUpdateManager(DashBoardModule instance,
      DashboardActivity dashboardActivity) {
    // A null manager triggers NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInAppUpdateManager(dashboardActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
