/*
 * Produces a LinearLayoutManager on each get() call from the context supplied by its provider, via
 * the app module's method. Returning a fresh object every time suits RecyclerView, which rejects a
 * layout manager already attached to another list.
 */
package com.q4u.notificationsaver.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLinearLayoutManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The context is fetched on every call; the module binds it as a singleton, so within one
    // component this is the same application context each time.
    return proxyProvideLinearLayoutManager(module, contextProvider.get());
  }

  public static AppModule_ProvideLinearLayoutManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(AppModule instance,
      Context mContext) {
    // A null layout manager raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(mContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
