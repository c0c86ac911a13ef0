/*
 * Derives a FragmentManager from the dashboard activity: get() reads the activity from its
 * provider and lets the module call getSupportFragmentManager on it. The adapter factory takes
 * this type as its input, so the chain runs activity, then fragment manager, then adapter.
 */
package com.q4u.notificationsaver.di.module;

import androidx.fragment.app.FragmentManager;

import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final DashBoardModule module;

  private final Provider<DashboardActivity> dashboardActivityProvider;

  public DashBoardModule_ProvideFragmentManagerFactory(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    this.module = module;
    this.dashboardActivityProvider = dashboardActivityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module, dashboardActivityProvider);
  }

  public static FragmentManager provideInstance(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    // The activity is fetched on every call; since the module returns its stored activity, each
    // call hands back that activity's support fragment manager.
    return proxyProvideFragmentManager(module, dashboardActivityProvider.get());
  }

  public static DashBoardModule_ProvideFragmentManagerFactory create(DashBoardModule module,
      Provider<DashboardActivity> dashboardActivityProvider) {
    return new DashBoardModule_ProvideFragmentManagerFactory(module, dashboardActivityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(DashBoardModule instance,
      DashboardActivity dashboardActivity) {
    // Rejects a null fragment manager with this message.
    return Preconditions.checkNotNull(instance.provideFragmentManager(dashboardActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
