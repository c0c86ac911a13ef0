/*
 * Builds GroupListContracts.Presenter objects on demand for injection. The module and three
 * providers are captured once at construction. Every get() then fetches the view, repository and
 * Gson afresh and passes them through provideInstance to proxyProvideGroupListPresenter, which
 * calls the module and refuses a null result.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupListSelectionModule_ProvideGroupListPresenterFactory implements Factory<GroupListContracts.Presenter> {
  private final GroupListSelectionModule module;

  /**
   * Providers are stored unresolved; calling get() on them is deferred until a presenter is
   * requested.
   */
  private final Provider<GroupListContracts.View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public GroupListSelectionModule_ProvideGroupListPresenterFactory(GroupListSelectionModule module,
      Provider<GroupListContracts.View> mViewProvider, Provider<IRepository> iRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GroupListContracts.Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  /**
   * Dependencies are fetched in the order view, repository, Gson; since no value is cached, two
   * get() calls on the factory lead to two separate presenter constructions.
   */
  public static GroupListContracts.Presenter provideInstance(GroupListSelectionModule module,
      Provider<GroupListContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider, Provider<Gson> gsonProvider) {
    return proxyProvideGroupListPresenter(module, mViewProvider.get(), iRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; it performs no lookups.
   */
  public static GroupListSelectionModule_ProvideGroupListPresenterFactory create(
      GroupListSelectionModule module, Provider<GroupListContracts.View> mViewProvider,
      Provider<IRepository> iRepositoryProvider, Provider<Gson> gsonProvider) {
    return new GroupListSelectionModule_ProvideGroupListPresenterFactory(module, mViewProvider, iRepositoryProvider, gsonProvider);
  }

  public static GroupListContracts.Presenter proxyProvideGroupListPresenter(
      GroupListSelectionModule instance, GroupListContracts.View view, IRepository iRepository,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideGroupListPresenter(view, iRepository, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
