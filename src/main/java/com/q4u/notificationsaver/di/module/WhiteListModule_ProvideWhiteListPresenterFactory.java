/*
 * Builds WhiteListContracts.Presenter instances for Dagger from a WhiteListModule and Providers
 * for the view and the repository. create and the constructor only store these inputs. Each get()
 * resolves both providers and hands the values to the module's provideWhiteListPresenter. The
 * final null check ensures callers get a presenter.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts.Presenter;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteListModule_ProvideWhiteListPresenterFactory
    implements Factory<Presenter> {
  private final WhiteListModule module;

  /**
   * Both providers are stored unresolved and called again on every get().
   */
  private final Provider<View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  public WhiteListModule_ProvideWhiteListPresenterFactory(
      WhiteListModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider);
  }

  public static Presenter provideInstance(
      WhiteListModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    // The view provider is called first, then the repository provider. A failure in either stops
    // the call before provideWhiteListPresenter runs.
    return proxyProvideWhiteListPresenter(module, mViewProvider.get(), iRepositoryProvider.get());
  }

  public static WhiteListModule_ProvideWhiteListPresenterFactory create(
      WhiteListModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return new WhiteListModule_ProvideWhiteListPresenterFactory(
        module, mViewProvider, iRepositoryProvider);
  }

  public static Presenter proxyProvideWhiteListPresenter(
      WhiteListModule instance, View mView, IRepository iRepository) {
    // A null presenter from the module throws a NullPointerException with the message below, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideWhiteListPresenter(mView, iRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
