/*
 * Turns the app module's repository method into a Factory: get() obtains the database from its
 * provider, then builds a Repository around it. This class keeps no instance, so it constructs a
 * new repository per call unless the component caches its output.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIRepositoryFactory implements Factory<IRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideIRepositoryFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IRepository get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static IRepository provideInstance(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Database first, then repository; any exception from the database provider surfaces here
    // before the module is invoked.
    return proxyProvideIRepository(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideIRepositoryFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideIRepositoryFactory(module, appDatabaseProvider);
  }

  public static IRepository proxyProvideIRepository(AppModule instance,
      AppDatabase appDatabase) {
    // Null results are rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideIRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
