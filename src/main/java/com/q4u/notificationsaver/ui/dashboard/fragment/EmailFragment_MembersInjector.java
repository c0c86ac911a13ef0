/*
 * Fills the four @Inject fields of EmailFragment from providers, in this order: layout manager,
 * Gson, adapter, presenter. injectMembers takes one value from each provider and writes it into
 * the matching package-private field. Each static inject method sets a single field and can be
 * used on its own, for example to set one field directly.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFragment_MembersInjector implements MembersInjector<EmailFragment> {
  /**
   * Each provider is asked on every injectMembers call, so reuse of the same object depends on the
   * provider's scope.
   */
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AllNotificationAdapter> mAdapterProvider;

  private final Provider<EmailContracts.Presenter> mPresenterProvider;

  public EmailFragment_MembersInjector(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<AllNotificationAdapter> mAdapterProvider,
      Provider<EmailContracts.Presenter> mPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.gsonProvider = gsonProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor, offered as a static factory.
   */
  public static MembersInjector<EmailFragment> create(
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<AllNotificationAdapter> mAdapterProvider,
      Provider<EmailContracts.Presenter> mPresenterProvider) {
    return new EmailFragment_MembersInjector(
        mLinearLayoutManagerProvider, gsonProvider, mAdapterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    // Calling this again overwrites all four fields with new provider values.
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMLinearLayoutManager(
      EmailFragment instance, LinearLayoutManager mLinearLayoutManager) {
    // The layout manager set here is later replaced with a new one in onViewCreated.
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectGson(EmailFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMAdapter(EmailFragment instance, AllNotificationAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(
      EmailFragment instance, EmailContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
