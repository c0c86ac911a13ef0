/*
 * Fills the fragment's three @Inject fields from providers held since construction. injectMembers
 * takes one value from each provider, in the order layout manager, adapter, presenter, and writes
 * it straight into the fragment's package-visible field. The static inject methods each do the
 * same for a single field and can be called on their own. The component injection in the
 * fragment's onCreate has to run before any of these fields are read.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNotificationFragment_MembersInjector implements MembersInjector<AllNotificationFragment> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<AllNotificationAdapter> mAdapterProvider;

  private final Provider<AllNotificationContracts.Presenter> mPresenterProvider;

  public AllNotificationFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AllNotificationAdapter> mAdapterProvider,
      Provider<AllNotificationContracts.Presenter> mPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllNotificationFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AllNotificationAdapter> mAdapterProvider,
      Provider<AllNotificationContracts.Presenter> mPresenterProvider) {
    return new AllNotificationFragment_MembersInjector(
        mLinearLayoutManagerProvider, mAdapterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AllNotificationFragment instance) {
    // Each call asks every provider again, so whether the values are shared depends on how each
    // provider is scoped.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMLinearLayoutManager(
      AllNotificationFragment instance, LinearLayoutManager mLinearLayoutManager) {
    // Direct field writes work only because the fragment's fields are not private and this class
    // is in the same package.
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMAdapter(
      AllNotificationFragment instance, AllNotificationAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(
      AllNotificationFragment instance,
      AllNotificationContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
