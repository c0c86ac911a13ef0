/*
 * Supplies ManageGroupAdapter through a Factory whose get() reaches
 * ManageModule.provideManageGroupAdapter via provideInstance and proxyProvideManageGroupAdapter;
 * no providers are involved because the adapter has no dependencies.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.manage_groups.adapter.ManageGroupAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageModule_ProvideManageGroupAdapterFactory implements Factory<ManageGroupAdapter> {
  private final ManageModule module;

  public ManageModule_ProvideManageGroupAdapterFactory(ManageModule module) {
    this.module = module;
  }

  @Override
  public ManageGroupAdapter get() {
    return provideInstance(module);
  }

  public static ManageGroupAdapter provideInstance(ManageModule module) {
    return proxyProvideManageGroupAdapter(module);
  }

  public static ManageModule_ProvideManageGroupAdapterFactory create(ManageModule module) {
    return new ManageModule_ProvideManageGroupAdapterFactory(module);
  }

  /**
   * Each call yields the new adapter the module constructs, wrapped in a not-null check that
   * throws NullPointerException on a null return.
   */
  public static ManageGroupAdapter proxyProvideManageGroupAdapter(ManageModule instance) {
    return Preconditions.checkNotNull(instance.provideManageGroupAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
