/*
 * Fills ShoppingFragment's four dependency fields from Providers. The constructor, or the static
 * create factory, stores one Provider per field. injectMembers then takes one value from each
 * Provider and hands it to the matching static setter, which writes it straight into the
 * fragment's field. The setters can also be called on their own to set a single field. Each
 * injectMembers call asks every Provider once, so whether the fragment gets a fresh object or a
 * shared one is up to the Provider.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingFragment_MembersInjector implements MembersInjector<ShoppingFragment> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AllNotificationAdapter> mAdapterProvider;

  private final Provider<ShoppingContracts.Presenter> mPresenterProvider;

  public ShoppingFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<AllNotificationAdapter> mAdapterProvider,
      Provider<ShoppingContracts.Presenter> mPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.gsonProvider = gsonProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ShoppingFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<AllNotificationAdapter> mAdapterProvider,
      Provider<ShoppingContracts.Presenter> mPresenterProvider) {
    return new ShoppingFragment_MembersInjector(mLinearLayoutManagerProvider, gsonProvider, mAdapterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingFragment instance) {
    // Fields are set in a fixed order: layout manager, Gson, adapter, presenter. Nothing checks
    // what get returns, so a null from a Provider lands in the field as is.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so that field must be visible to this class within the
   * same package; no null check is made.
   */
  public static void injectMLinearLayoutManager(ShoppingFragment instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectGson(ShoppingFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMAdapter(ShoppingFragment instance, AllNotificationAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(ShoppingFragment instance,
      ShoppingContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
