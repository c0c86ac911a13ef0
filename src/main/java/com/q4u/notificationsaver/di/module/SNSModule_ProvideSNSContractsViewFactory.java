/*
 * Exposes the SNSContracts.View held by an SNSModule as a Dagger Factory. get() passes through
 * provideInstance and proxyProvideSNSContractsView to the module's provideSNSContractsView.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.contracts.SNSContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SNSModule_ProvideSNSContractsViewFactory implements Factory<View> {
  private final SNSModule module;

  public SNSModule_ProvideSNSContractsViewFactory(SNSModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideInstance(module);
  }

  public static View provideInstance(SNSModule module) {
    return proxyProvideSNSContractsView(module);
  }

  public static SNSModule_ProvideSNSContractsViewFactory create(SNSModule module) {
    return new SNSModule_ProvideSNSContractsViewFactory(module);
  }

  public static View proxyProvideSNSContractsView(SNSModule instance) {
    // If the module was constructed with a null view, the call fails here with the message below.
    return Preconditions.checkNotNull(
        instance.provideSNSContractsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
