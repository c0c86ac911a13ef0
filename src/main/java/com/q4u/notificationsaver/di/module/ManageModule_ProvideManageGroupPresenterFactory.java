/*
 * Produces ManageGroupContracts.Presenter objects for injection. It holds the module plus
 * providers for the view and repository. Each get() resolves both and runs them through
 * provideInstance and proxyProvideManageGroupPresenter, which calls the module method and throws
 * NullPointerException if it returns null.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageModule_ProvideManageGroupPresenterFactory implements Factory<ManageGroupContracts.Presenter> {
  private final ManageModule module;

  /**
   * Kept as a Provider so the view is obtained only when a presenter is requested, not at factory
   * creation.
   */
  private final Provider<ManageGroupContracts.View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  public ManageModule_ProvideManageGroupPresenterFactory(ManageModule module,
      Provider<ManageGroupContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public ManageGroupContracts.Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider);
  }

  /**
   * The view is resolved before the repository; no result is cached, so every call asks both
   * providers again and builds a separate presenter.
   */
  public static ManageGroupContracts.Presenter provideInstance(ManageModule module,
      Provider<ManageGroupContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return proxyProvideManageGroupPresenter(module, mViewProvider.get(), iRepositoryProvider.get());
  }

  /**
   * Static creator; it stores the providers without resolving them.
   */
  public static ManageModule_ProvideManageGroupPresenterFactory create(ManageModule module,
      Provider<ManageGroupContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return new ManageModule_ProvideManageGroupPresenterFactory(module, mViewProvider, iRepositoryProvider);
  }

  public static ManageGroupContracts.Presenter proxyProvideManageGroupPresenter(ManageModule instance,
      ManageGroupContracts.View view, IRepository iRepository) {
    return Preconditions.checkNotNull(instance.provideManageGroupPresenter(view, iRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
