/*
 * Yields a DynamicFragmentContract.Presenter by resolving the view and repository from their
 * providers at each get() call and passing them to the module's provider method. Control runs
 * get() to provideInstance to proxyProvideDynamicFragmentPresenter, and that last step turns a
 * null result into a NullPointerException.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicFragmentModule_ProvideDynamicFragmentPresenterFactory implements Factory<DynamicFragmentContract.Presenter> {
  private final DynamicFragmentModule module;

  /**
   * Held as a Provider rather than a value so the view is looked up on each get(), not when the
   * factory is created.
   */
  private final Provider<DynamicFragmentContract.View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  public DynamicFragmentModule_ProvideDynamicFragmentPresenterFactory(DynamicFragmentModule module,
      Provider<DynamicFragmentContract.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public DynamicFragmentContract.Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider);
  }

  /**
   * Both providers are queried on every call, view first and then repository, so a failure in
   * either surfaces before the module method runs.
   */
  public static DynamicFragmentContract.Presenter provideInstance(DynamicFragmentModule module,
      Provider<DynamicFragmentContract.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return proxyProvideDynamicFragmentPresenter(module, mViewProvider.get(), iRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the providers without calling them.
   */
  public static DynamicFragmentModule_ProvideDynamicFragmentPresenterFactory create(
      DynamicFragmentModule module, Provider<DynamicFragmentContract.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return new DynamicFragmentModule_ProvideDynamicFragmentPresenterFactory(module, mViewProvider, iRepositoryProvider);
  }

  public static DynamicFragmentContract.Presenter proxyProvideDynamicFragmentPresenter(
      DynamicFragmentModule instance, DynamicFragmentContract.View view, IRepository iRepository) {
    return Preconditions.checkNotNull(instance.provideDynamicFragmentPresenter(view, iRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
