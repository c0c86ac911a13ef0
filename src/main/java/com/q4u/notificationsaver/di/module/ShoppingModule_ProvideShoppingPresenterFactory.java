/*
 * Creates ShoppingContracts.Presenter instances for Dagger from a ShoppingModule and Providers for
 * the view, the repository and Gson. create and the constructor store these four inputs without
 * calling them. Each get() resolves the three providers in provideInstance and passes the results
 * to the module's provideShoppingPresenter. The null check at the end means a returned presenter
 * is never null.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts.Presenter;
import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingModule_ProvideShoppingPresenterFactory implements Factory<Presenter> {
  private final ShoppingModule module;

  /**
   * Stored as Providers, so the view, repository and Gson are fetched on every get() call rather
   * than once.
   */
  private final Provider<View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public ShoppingModule_ProvideShoppingPresenterFactory(
      ShoppingModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  public static Presenter provideInstance(
      ShoppingModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // The arguments are resolved left to right: view, then repository, then Gson. If any provider
    // throws, the module method is never reached.
    return proxyProvideShoppingPresenter(
        module, mViewProvider.get(), iRepositoryProvider.get(), gsonProvider.get());
  }

  public static ShoppingModule_ProvideShoppingPresenterFactory create(
      ShoppingModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ShoppingModule_ProvideShoppingPresenterFactory(
        module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  public static Presenter proxyProvideShoppingPresenter(
      ShoppingModule instance, View mView, IRepository iRepository, Gson gson) {
    // A null returned by provideShoppingPresenter throws a NullPointerException carrying the
    // message below, so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideShoppingPresenter(mView, iRepository, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
