/*
 * Fills ManageGroupActivity's three injected fields from providers. The constructor and create
 * only keep the providers. injectMembers asks each provider for one value per call, adapter first,
 * then presenter, then layout manager. It sets each value through a static setter that writes the
 * package-visible field directly, and each setter can also be called alone to set one field.
 */
package com.q4u.notificationsaver.ui.manage_groups.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.q4u.notificationsaver.ui.manage_groups.adapter.ManageGroupAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageGroupActivity_MembersInjector implements
    MembersInjector<ManageGroupActivity> {
  private final Provider<ManageGroupAdapter> mAdapterProvider;

  private final Provider<ManageGroupContracts.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  public ManageGroupActivity_MembersInjector(Provider<ManageGroupAdapter> mAdapterProvider,
      Provider<ManageGroupContracts.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
  }

  public static MembersInjector<ManageGroupActivity> create(
      Provider<ManageGroupAdapter> mAdapterProvider,
      Provider<ManageGroupContracts.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
    return new ManageGroupActivity_MembersInjector(mAdapterProvider, mPresenterProvider,
        mLinearLayoutManagerProvider);
  }

  /**
   * Values come from the providers on every call, so their scope decides whether the activity gets
   * shared or new instances.
   */
  @Override
  public void injectMembers(ManageGroupActivity instance) {
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
  }

  public static void injectMAdapter(ManageGroupActivity instance, ManageGroupAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(ManageGroupActivity instance, ManageGroupContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLinearLayoutManager(ManageGroupActivity instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }
}
