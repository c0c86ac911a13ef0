/*
 * Fills the three injected fields of GroupListSelectionActivity from providers. The constructor
 * and create only store the providers. injectMembers then asks each provider for one value per
 * call, in the order adapter, presenter, layout manager, and hands each value to a static setter.
 * The static setters write the activity's package-visible fields directly, so this class must sit
 * in the same package.
 */
package com.q4u.notificationsaver.ui.manage_groups.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.q4u.notificationsaver.ui.manage_groups.adapter.GroupAppSelectionAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListSelectionActivity_MembersInjector implements
    MembersInjector<GroupListSelectionActivity> {
  private final Provider<GroupAppSelectionAdapter> mAdapterProvider;

  private final Provider<GroupListContracts.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  public GroupListSelectionActivity_MembersInjector(
      Provider<GroupAppSelectionAdapter> mAdapterProvider,
      Provider<GroupListContracts.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
  }

  public static MembersInjector<GroupListSelectionActivity> create(
      Provider<GroupAppSelectionAdapter> mAdapterProvider,
      Provider<GroupListContracts.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
    return new GroupListSelectionActivity_MembersInjector(mAdapterProvider, mPresenterProvider,
        mLinearLayoutManagerProvider);
  }

  /**
   * Each call fetches values from the providers again, so the providers' scope decides whether a
   * repeated injection gets the same objects or new ones.
   */
  @Override
  public void injectMembers(GroupListSelectionActivity instance) {
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
  }

  public static void injectMAdapter(GroupListSelectionActivity instance, GroupAppSelectionAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(GroupListSelectionActivity instance, GroupListContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLinearLayoutManager(GroupListSelectionActivity instance, LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }
}
