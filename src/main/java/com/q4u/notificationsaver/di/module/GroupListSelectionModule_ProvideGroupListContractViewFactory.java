/*
 * Factory for GroupListContracts.View: get() calls provideInstance, which calls
 * proxyProvideGroupListContractView, which asks the module for its stored view and throws
 * NullPointerException if that view is null.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupListSelectionModule_ProvideGroupListContractViewFactory implements Factory<GroupListContracts.View> {
  private final GroupListSelectionModule module;

  public GroupListSelectionModule_ProvideGroupListContractViewFactory(
      GroupListSelectionModule module) {
    this.module = module;
  }

  @Override
  public GroupListContracts.View get() {
    return provideInstance(module);
  }

  public static GroupListContracts.View provideInstance(GroupListSelectionModule module) {
    return proxyProvideGroupListContractView(module);
  }

  public static GroupListSelectionModule_ProvideGroupListContractViewFactory create(
      GroupListSelectionModule module) {
    return new GroupListSelectionModule_ProvideGroupListContractViewFactory(module);
  }

  /**
   * Callable directly with any GroupListSelectionModule, bypassing the factory instance; a module
   * built with a null view fails here on each call rather than at module construction.
   */
  public static GroupListContracts.View proxyProvideGroupListContractView(
      GroupListSelectionModule instance) {
    return Preconditions.checkNotNull(instance.provideGroupListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
