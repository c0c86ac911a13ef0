/*
 * Supplies EmailContracts.Presenter instances for injection: each get() pulls the view, repository
 * and Gson from their providers and hands them to EmailModule.provideEmailContractsPresenter via
 * provideInstance and proxyProvideEmailContractsPresenter. The module and providers are fixed at
 * construction; only the values they return are fetched per call.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailModule_ProvideEmailContractsPresenterFactory implements Factory<EmailContracts.Presenter> {
  private final EmailModule module;

  private final Provider<EmailContracts.View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  /**
   * Gson comes from the graph; this factory only forwards whatever its provider returns.
   */
  private final Provider<Gson> gsonProvider;

  public EmailModule_ProvideEmailContractsPresenterFactory(EmailModule module,
      Provider<EmailContracts.View> mViewProvider, Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EmailContracts.Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  /**
   * Resolves the three dependencies in parameter order (view, repository, Gson) on each call, so
   * nothing is cached between presenters.
   */
  public static EmailContracts.Presenter provideInstance(EmailModule module,
      Provider<EmailContracts.View> mViewProvider, Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return proxyProvideEmailContractsPresenter(module, mViewProvider.get(), iRepositoryProvider.get(), gsonProvider.get());
  }

  public static EmailModule_ProvideEmailContractsPresenterFactory create(EmailModule module,
      Provider<EmailContracts.View> mViewProvider, Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new EmailModule_ProvideEmailContractsPresenterFactory(module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  /**
   * A null presenter from the module is rejected with a NullPointerException rather than passed on
   * to the injection site.
   */
  public static EmailContracts.Presenter proxyProvideEmailContractsPresenter(EmailModule instance,
      EmailContracts.View view, IRepository iRepository, Gson gson) {
    return Preconditions.checkNotNull(instance.provideEmailContractsPresenter(view, iRepository, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
