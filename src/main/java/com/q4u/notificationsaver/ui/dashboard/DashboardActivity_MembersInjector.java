package com.q4u.notificationsaver.ui.dashboard;

import com.google.gson.Gson;
import com.q4u.notificationsaver.ui.dashboard.adapter.DashboardAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.DashboardContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardAdapter> mAdapterProvider;

  private final Provider<DashboardContracts.Presenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public DashboardActivity_MembersInjector(Provider<DashboardAdapter> mAdapterProvider, Provider<DashboardContracts.Presenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DashboardActivity> create(Provider<DashboardAdapter> mAdapterProvider, Provider<DashboardContracts.Presenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new DashboardActivity_MembersInjector(mAdapterProvider, mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMAdapter(DashboardActivity instance, DashboardAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(DashboardActivity instance, DashboardContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(DashboardActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
