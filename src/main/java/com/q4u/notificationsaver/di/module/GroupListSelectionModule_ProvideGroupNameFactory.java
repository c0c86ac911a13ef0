/*
 * Provides the module's group-name String through a Factory; get() passes through provideInstance
 * to proxyProvideGroupName, which returns the name captured in the module's constructor.
 */
package com.q4u.notificationsaver.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupListSelectionModule_ProvideGroupNameFactory implements Factory<String> {
  private final GroupListSelectionModule module;

  public GroupListSelectionModule_ProvideGroupNameFactory(GroupListSelectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(GroupListSelectionModule module) {
    return proxyProvideGroupName(module);
  }

  public static GroupListSelectionModule_ProvideGroupNameFactory create(
      GroupListSelectionModule module) {
    return new GroupListSelectionModule_ProvideGroupNameFactory(module);
  }

  /**
   * A null group name given to the module is caught here as a NullPointerException, so the adapter
   * factory never receives null by this path.
   */
  public static String proxyProvideGroupName(GroupListSelectionModule instance) {
    return Preconditions.checkNotNull(instance.provideGroupName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
