/*
 * Wraps a ShoppingModule as a Dagger Factory for ShoppingContracts.View. get() goes through
 * provideInstance and proxyProvideShoppingContractsView to the module's
 * provideShoppingContractsView. The presenter factory receives its view from this binding through
 * a Provider.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingModule_ProvideShoppingContractsViewFactory
    implements Factory<View> {
  private final ShoppingModule module;

  public ShoppingModule_ProvideShoppingContractsViewFactory(ShoppingModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideInstance(module);
  }

  public static View provideInstance(ShoppingModule module) {
    return proxyProvideShoppingContractsView(module);
  }

  public static ShoppingModule_ProvideShoppingContractsViewFactory create(
      ShoppingModule module) {
    return new ShoppingModule_ProvideShoppingContractsViewFactory(module);
  }

  public static View proxyProvideShoppingContractsView(ShoppingModule instance) {
    // A null view from the module throws here with the message below, before any presenter that
    // depends on the view is built.
    return Preconditions.checkNotNull(
        instance.provideShoppingContractsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
