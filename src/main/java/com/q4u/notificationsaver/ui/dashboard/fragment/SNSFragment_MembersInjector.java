/*
 * Fills the four @Inject fields of an SNSFragment from providers given at construction.
 * injectMembers takes one value from each provider on each call. It assigns the values straight
 * into the fragment's package-private fields, in this order: layout manager, adapter, Gson,
 * presenter. The public static inject methods let each field be set on its own.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.SNSContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SNSFragment_MembersInjector implements MembersInjector<SNSFragment> {
  /**
   * Providers are called at injection time, not stored values. Each injectMembers call therefore
   * receives whatever the provider returns at that moment.
   */
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<AllNotificationAdapter> gridAdapterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SNSContracts.Presenter> mPresenterProvider;

  public SNSFragment_MembersInjector(Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AllNotificationAdapter> gridAdapterProvider, Provider<Gson> gsonProvider,
      Provider<SNSContracts.Presenter> mPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.gridAdapterProvider = gridAdapterProvider;
    this.gsonProvider = gsonProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the injector with the same argument order as the constructor.
   */
  public static MembersInjector<SNSFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AllNotificationAdapter> gridAdapterProvider, Provider<Gson> gsonProvider,
      Provider<SNSContracts.Presenter> mPresenterProvider) {
    return new SNSFragment_MembersInjector(mLinearLayoutManagerProvider, gridAdapterProvider,
        gsonProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SNSFragment instance) {
    // The injected layout manager is later replaced in SNSFragment.onViewCreated, so only the
    // other three values stay in use after a view exists.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectGridAdapter(instance, gridAdapterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMLinearLayoutManager(SNSFragment instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectGridAdapter(SNSFragment instance,
      AllNotificationAdapter gridAdapter) {
    instance.gridAdapter = gridAdapter;
  }

  public static void injectGson(SNSFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMPresenter(SNSFragment instance, SNSContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
