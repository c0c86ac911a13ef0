/*
 * Creates GroupAppSelectionAdapter instances for injection from the repository and the group-name
 * String. Each get() resolves both providers and forwards them via provideInstance to
 * proxyProvideGroupSelectionAdapter, which calls the module's adapter method and rejects a null
 * adapter.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.adapter.GroupAppSelectionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupListSelectionModule_ProvideGroupSelectionAdapterFactory implements Factory<GroupAppSelectionAdapter> {
  private final GroupListSelectionModule module;

  private final Provider<IRepository> iRepositoryProvider;

  /**
   * Typed as a plain String provider; the "groupName" qualifier on the module's parameter is not
   * checked here, so whoever calls create must pass the provider for the qualified binding.
   */
  private final Provider<String> groupNameProvider;

  public GroupListSelectionModule_ProvideGroupSelectionAdapterFactory(
      GroupListSelectionModule module, Provider<IRepository> iRepositoryProvider,
      Provider<String> groupNameProvider) {
    this.module = module;
    this.iRepositoryProvider = iRepositoryProvider;
    this.groupNameProvider = groupNameProvider;
  }

  @Override
  public GroupAppSelectionAdapter get() {
    return provideInstance(module, iRepositoryProvider, groupNameProvider);
  }

  /**
   * The repository is fetched before the group name; a new adapter results on every call because
   * the module method constructs one each time.
   */
  public static GroupAppSelectionAdapter provideInstance(GroupListSelectionModule module,
      Provider<IRepository> iRepositoryProvider, Provider<String> groupNameProvider) {
    return proxyProvideGroupSelectionAdapter(module, iRepositoryProvider.get(), groupNameProvider.get());
  }

  public static GroupListSelectionModule_ProvideGroupSelectionAdapterFactory create(
      GroupListSelectionModule module, Provider<IRepository> iRepositoryProvider,
      Provider<String> groupNameProvider) {
    return new GroupListSelectionModule_ProvideGroupSelectionAdapterFactory(module, iRepositoryProvider, groupNameProvider);
  }

  public static GroupAppSelectionAdapter proxyProvideGroupSelectionAdapter(
      GroupListSelectionModule instance, IRepository iRepository, String groupName) {
    return Preconditions.checkNotNull(instance.provideGroupSelectionAdapter(iRepository, groupName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
