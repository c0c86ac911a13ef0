/*
 * Creates an AllNotificationAdapter each time get() is called, resolving the repository from its
 * provider first and handing it to the app module's adapter method. No instance is kept here, so
 * two injection sites get two separate adapters.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAllNotificationAdapterFactory implements Factory<AllNotificationAdapter> {
  private final AppModule module;

  private final Provider<IRepository> iRepositoryProvider;

  public AppModule_ProvideAllNotificationAdapterFactory(AppModule module,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public AllNotificationAdapter get() {
    return provideInstance(module, iRepositoryProvider);
  }

  public static AllNotificationAdapter provideInstance(AppModule module,
      Provider<IRepository> iRepositoryProvider) {
    // The repository is fetched from the provider on every call, before the adapter is built, so a
    // failure there stops construction.
    return proxyProvideAllNotificationAdapter(module, iRepositoryProvider.get());
  }

  public static AppModule_ProvideAllNotificationAdapterFactory create(AppModule module,
      Provider<IRepository> iRepositoryProvider) {
    return new AppModule_ProvideAllNotificationAdapterFactory(module, iRepositoryProvider);
  }

  public static AllNotificationAdapter proxyProvideAllNotificationAdapter(AppModule instance,
      IRepository iRepository) {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAllNotificationAdapter(iRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
