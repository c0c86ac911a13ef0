/*
 * Resolves the context from its provider and passes it to the app module's database method,
 * exposing the result through Factory.get(). This class calls the module on every get(), so any
 * single-instance behaviour for the database comes from how the component wraps this factory.
 */
package com.q4u.notificationsaver.di.module;

import android.content.Context;

import com.q4u.notificationsaver.data.room.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> mContextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module,
      Provider<Context> mContextProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, mContextProvider);
  }

  public static AppDatabase provideInstance(AppModule module, Provider<Context> mContextProvider) {
    return proxyProvideAppDatabase(module, mContextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<Context> mContextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, mContextProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(AppModule instance, Context mContext) {
    // Fails fast with NullPointerException and this message if the database lookup returns null.
    return Preconditions.checkNotNull(instance.provideAppDatabase(mContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
