/*
 * Fills the three @Inject fields of DynamicGroupFragment from providers. injectMembers takes one
 * value from each provider and writes it straight into the matching field. Each static inject
 * method sets a single field and can be called on its own. The fields are package-private, so this
 * class has to share the fragment's package.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicGroupFragment_MembersInjector implements MembersInjector<DynamicGroupFragment> {
  /**
   * Each provider is asked on every injectMembers call, so whether the same object is reused
   * depends on how the provider is scoped.
   */
  private final Provider<AllNotificationAdapter> gridAdapterProvider;

  private final Provider<DynamicFragmentContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  public DynamicGroupFragment_MembersInjector(
      Provider<AllNotificationAdapter> gridAdapterProvider,
      Provider<DynamicFragmentContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
    this.gridAdapterProvider = gridAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
  }

  /**
   * Same as the constructor, offered as a static factory.
   */
  public static MembersInjector<DynamicGroupFragment> create(
      Provider<AllNotificationAdapter> gridAdapterProvider,
      Provider<DynamicFragmentContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider) {
    return new DynamicGroupFragment_MembersInjector(
        gridAdapterProvider, mPresenterProvider, mLinearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(DynamicGroupFragment instance) {
    // A second call overwrites the earlier values with new ones from the providers.
    injectGridAdapter(instance, gridAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
  }

  public static void injectGridAdapter(
      DynamicGroupFragment instance, AllNotificationAdapter gridAdapter) {
    instance.gridAdapter = gridAdapter;
  }

  public static void injectMPresenter(
      DynamicGroupFragment instance, DynamicFragmentContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLinearLayoutManager(
      DynamicGroupFragment instance, LinearLayoutManager mLinearLayoutManager) {
    // The layout manager set here is later replaced with a new one in onViewCreated.
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }
}
