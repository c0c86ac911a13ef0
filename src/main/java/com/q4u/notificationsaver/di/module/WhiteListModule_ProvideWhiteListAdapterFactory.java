/*
 * Supplies WhiteListAdapter instances for Dagger from a WhiteListModule and an IRepository
 * provider. get() forwards to provideInstance, which resolves the repository and calls the
 * module's provideWhiteListAdapter through proxyProvideWhiteListAdapter. No view is involved,
 * unlike the presenter factory.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.whiteListapps.adapter.WhiteListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteListModule_ProvideWhiteListAdapterFactory
    implements Factory<WhiteListAdapter> {
  private final WhiteListModule module;

  /**
   * Kept as a Provider, so the repository is looked up again on each get() call.
   */
  private final Provider<IRepository> iRepositoryProvider;

  public WhiteListModule_ProvideWhiteListAdapterFactory(
      WhiteListModule module, Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public WhiteListAdapter get() {
    return provideInstance(module, iRepositoryProvider);
  }

  public static WhiteListAdapter provideInstance(
      WhiteListModule module, Provider<IRepository> iRepositoryProvider) {
    // The repository is resolved before the module method runs, so an exception from the provider
    // means no adapter is built.
    return proxyProvideWhiteListAdapter(module, iRepositoryProvider.get());
  }

  public static WhiteListModule_ProvideWhiteListAdapterFactory create(
      WhiteListModule module, Provider<IRepository> iRepositoryProvider) {
    return new WhiteListModule_ProvideWhiteListAdapterFactory(module, iRepositoryProvider);
  }

  public static WhiteListAdapter proxyProvideWhiteListAdapter(
      WhiteListModule instance, IRepository iRepository) {
    // A null adapter from the module throws a NullPointerException with the message below, so
    // get() either returns an adapter or throws.
    return Preconditions.checkNotNull(
        instance.provideWhiteListAdapter(iRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
