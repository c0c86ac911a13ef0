/*
 * Builds a DashboardAdapter on each get() call. It asks its provider for a FragmentManager, which
 * the dashboard module draws from the activity, then passes it to the module's adapter method; no
 * instance is cached in this class.
 */
package com.q4u.notificationsaver.di.module;

import androidx.fragment.app.FragmentManager;

import com.q4u.notificationsaver.ui.dashboard.adapter.DashboardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvideDashBoardAdapterFactory implements Factory<DashboardAdapter> {
  private final DashBoardModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public DashBoardModule_ProvideDashBoardAdapterFactory(DashBoardModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DashboardAdapter get() {
    return provideInstance(module, fragmentManagerProvider);
  }

  public static DashboardAdapter provideInstance(DashBoardModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    // Resolving the fragment manager here means the activity must already be available to the
    // component when the adapter is requested.
    return proxyProvideDashBoardAdapter(module, fragmentManagerProvider.get());
  }

  public static DashBoardModule_ProvideDashBoardAdapterFactory create(DashBoardModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new DashBoardModule_ProvideDashBoardAdapterFactory(module, fragmentManagerProvider);
  }

  public static DashboardAdapter proxyProvideDashBoardAdapter(DashBoardModule instance,
      FragmentManager fragmentManager) {
    // A null adapter triggers NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDashBoardAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
