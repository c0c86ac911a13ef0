/*
 * Wraps ManageModule's view provision in a Factory: get() goes to provideInstance and then
 * proxyProvideManageContractView, which returns the view stored in the module or throws
 * NullPointerException if it is null.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageModule_ProvideManageContractViewFactory implements Factory<ManageGroupContracts.View> {
  private final ManageModule module;

  public ManageModule_ProvideManageContractViewFactory(ManageModule module) {
    this.module = module;
  }

  @Override
  public ManageGroupContracts.View get() {
    return provideInstance(module);
  }

  public static ManageGroupContracts.View provideInstance(ManageModule module) {
    return proxyProvideManageContractView(module);
  }

  public static ManageModule_ProvideManageContractViewFactory create(ManageModule module) {
    return new ManageModule_ProvideManageContractViewFactory(module);
  }

  /**
   * The null check runs on each call, so a module built with a null view fails at the first
   * injection, not when the module is created.
   */
  public static ManageGroupContracts.View proxyProvideManageContractView(ManageModule instance) {
    return Preconditions.checkNotNull(instance.provideManageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
