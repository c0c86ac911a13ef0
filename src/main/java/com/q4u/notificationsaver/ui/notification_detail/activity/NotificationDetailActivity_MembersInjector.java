/*
 * Sets the activity's injected presenter and adapter from the two providers the injector holds.
 * injectMembers asks each provider for a value on every call and writes it straight into the
 * activity's package-private fields, presenter first.
 */
package com.q4u.notificationsaver.ui.notification_detail.activity;

import com.q4u.notificationsaver.ui.notification_detail.adapter.NotificationDetailAdapter;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailActivity_MembersInjector implements MembersInjector<NotificationDetailActivity> {
  private final Provider<NotificationDetailsContracts.Presenter> mPresenterProvider;

  private final Provider<NotificationDetailAdapter> mAdapterProvider;

  public NotificationDetailActivity_MembersInjector(
      Provider<NotificationDetailsContracts.Presenter> mPresenterProvider,
      Provider<NotificationDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<NotificationDetailActivity> create(
      Provider<NotificationDetailsContracts.Presenter> mPresenterProvider,
      Provider<NotificationDetailAdapter> mAdapterProvider) {
    return new NotificationDetailActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    // Each call takes a fresh get() from the provider; whether that yields a new object depends on
    // the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it works only because mPresenter
   * is not private and this class shares its package.
   */
  public static void injectMPresenter(NotificationDetailActivity instance,
      NotificationDetailsContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(NotificationDetailActivity instance,
      NotificationDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
