/*
 * Produces SNSContracts.Presenter instances for Dagger from an SNSModule and three Providers: one
 * for the view, one for the repository and one for Gson. get() forwards to provideInstance, which
 * resolves every provider and calls the module's provideSNSContractPresenter through
 * proxyProvideSNSContractPresenter. create and the constructor only store the inputs and do no
 * lookups.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.SNSContracts.Presenter;
import com.q4u.notificationsaver.ui.dashboard.contracts.SNSContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SNSModule_ProvideSNSContractPresenterFactory implements Factory<Presenter> {
  private final SNSModule module;

  /**
   * The three providers are kept unresolved; each get() call asks every one of them for a value
   * again.
   */
  private final Provider<View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public SNSModule_ProvideSNSContractPresenterFactory(
      SNSModule module,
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
      SNSModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // The arguments are resolved in order: view, then repository, then Gson. An exception from any
    // provider stops the call before the module method runs.
    return proxyProvideSNSContractPresenter(
        module, mViewProvider.get(), iRepositoryProvider.get(), gsonProvider.get());
  }

  public static SNSModule_ProvideSNSContractPresenterFactory create(
      SNSModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new SNSModule_ProvideSNSContractPresenterFactory(
        module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  public static Presenter proxyProvideSNSContractPresenter(
      SNSModule instance, View mView, IRepository iRepository, Gson gson) {
    // A null from provideSNSContractPresenter raises a NullPointerException with the message
    // below, so get() either returns a presenter or throws.
    return Preconditions.checkNotNull(
        instance.provideSNSContractPresenter(mView, iRepository, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
