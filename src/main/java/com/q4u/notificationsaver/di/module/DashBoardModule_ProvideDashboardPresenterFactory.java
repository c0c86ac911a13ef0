/*
 * Creates the dashboard presenter on each get(): the view and repository are pulled from their
 * providers and handed to the dashboard module's presenter method. Because the factory keeps no
 * instance, two requests yield two presenters sharing whatever view and repository the providers
 * return.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.DashboardContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashBoardModule_ProvideDashboardPresenterFactory implements Factory<DashboardContracts.Presenter> {
  private final DashBoardModule module;

  private final Provider<DashboardContracts.View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  public DashBoardModule_ProvideDashboardPresenterFactory(DashBoardModule module,
      Provider<DashboardContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public DashboardContracts.Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider);
  }

  public static DashboardContracts.Presenter provideInstance(DashBoardModule module,
      Provider<DashboardContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    // Resolution order is view, then repository; the module sees only concrete values.
    return proxyProvideDashboardPresenter(module, mViewProvider.get(), iRepositoryProvider.get());
  }

  public static DashBoardModule_ProvideDashboardPresenterFactory create(DashBoardModule module,
      Provider<DashboardContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return new DashBoardModule_ProvideDashboardPresenterFactory(module, mViewProvider, iRepositoryProvider);
  }

  public static DashboardContracts.Presenter proxyProvideDashboardPresenter(
      DashBoardModule instance, DashboardContracts.View mView, IRepository iRepository) {
    // Null presenters raise NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDashboardPresenter(mView, iRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
