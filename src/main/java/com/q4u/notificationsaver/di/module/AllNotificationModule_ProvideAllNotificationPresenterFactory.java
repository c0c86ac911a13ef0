/*
 * Builds the all-notifications presenter on demand: get() pulls the current view and repository
 * from their providers, then passes both to the module's presenter method. Nothing is cached in
 * this class, so each get() call yields a new presenter, while the view and repository follow
 * their own providers' scoping.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllNotificationModule_ProvideAllNotificationPresenterFactory implements Factory<AllNotificationContracts.Presenter> {
  private final AllNotificationModule module;

  private final Provider<AllNotificationContracts.View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  public AllNotificationModule_ProvideAllNotificationPresenterFactory(
      AllNotificationModule module,
      Provider<AllNotificationContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public AllNotificationContracts.Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider);
  }

  public static AllNotificationContracts.Presenter provideInstance(
      AllNotificationModule module, Provider<AllNotificationContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    // Both providers are resolved on every call, view first and then repository; an exception from
    // either propagates before the module method runs.
    return proxyProvideAllNotificationPresenter(module, mViewProvider.get(), iRepositoryProvider.get());
  }

  /**
   * The injector wires the factory once with providers, not values, so dependencies are resolved
   * only when get() runs.
   */
  public static AllNotificationModule_ProvideAllNotificationPresenterFactory create(
      AllNotificationModule module, Provider<AllNotificationContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return new AllNotificationModule_ProvideAllNotificationPresenterFactory(module, mViewProvider, iRepositoryProvider);
  }

  public static AllNotificationContracts.Presenter proxyProvideAllNotificationPresenter(
      AllNotificationModule instance, AllNotificationContracts.View mView,
      IRepository iRepository) {
    // Rejects a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAllNotificationPresenter(mView, iRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
