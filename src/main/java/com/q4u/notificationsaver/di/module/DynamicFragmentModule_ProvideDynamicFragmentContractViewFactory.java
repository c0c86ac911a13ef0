/*
 * Wraps DynamicFragmentModule's view provision in a Factory: get() routes through provideInstance
 * to proxyProvideDynamicFragmentContractView, which calls the module method and rejects a null
 * result with a NullPointerException carrying the message shown.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicFragmentModule_ProvideDynamicFragmentContractViewFactory implements Factory<DynamicFragmentContract.View> {
  private final DynamicFragmentModule module;

  public DynamicFragmentModule_ProvideDynamicFragmentContractViewFactory(DynamicFragmentModule module) {
    this.module = module;
  }

  @Override
  public DynamicFragmentContract.View get() {
    return provideInstance(module);
  }

  public static DynamicFragmentContract.View provideInstance(DynamicFragmentModule module) {
    return proxyProvideDynamicFragmentContractView(module);
  }

  public static DynamicFragmentModule_ProvideDynamicFragmentContractViewFactory create(
      DynamicFragmentModule module) {
    return new DynamicFragmentModule_ProvideDynamicFragmentContractViewFactory(module);
  }

  public static DynamicFragmentContract.View proxyProvideDynamicFragmentContractView(
      DynamicFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideDynamicFragmentContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
