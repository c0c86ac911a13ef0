/*
 * Exposes the WhiteListContracts.View held by a WhiteListModule as a Dagger Factory. get() passes
 * through provideInstance and proxyProvideWhiteListContractView to the module's
 * provideWhiteListContractView. The presenter factory takes this binding through a Provider.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhiteListModule_ProvideWhiteListContractViewFactory
    implements Factory<View> {
  private final WhiteListModule module;

  public WhiteListModule_ProvideWhiteListContractViewFactory(WhiteListModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideInstance(module);
  }

  public static View provideInstance(WhiteListModule module) {
    return proxyProvideWhiteListContractView(module);
  }

  public static WhiteListModule_ProvideWhiteListContractViewFactory create(
      WhiteListModule module) {
    return new WhiteListModule_ProvideWhiteListContractViewFactory(module);
  }

  public static View proxyProvideWhiteListContractView(WhiteListModule instance) {
    // Throws with the message below when the module was constructed with a null view, before the
    // presenter can receive it.
    return Preconditions.checkNotNull(
        instance.provideWhiteListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
