/*
 * Fills the four @Inject fields of WhiteListAppActivity from Dagger providers. The constructor (or
 * create) stores one provider per field. injectMembers takes a value from each provider at
 * injection time and assigns it through the static inject helpers in field order. The helpers
 * write the fields directly, which is why those fields are package-visible in the activity.
 */
package com.q4u.notificationsaver.ui.whiteListapps;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.whiteListapps.adapter.WhiteListAdapter;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities, because it holds only providers and no values.
 */
public final class WhiteListAppActivity_MembersInjector implements MembersInjector<WhiteListAppActivity> {
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  private final Provider<WhiteListAdapter> mAdapterProvider;

  private final Provider<IRepository> iRepositoryProvider;

  private final Provider<WhiteListContracts.Presenter> mPresenterProvider;

  /**
   * Each provider supplies one field's value; none of them is called here.
   */
  public WhiteListAppActivity_MembersInjector(Provider<LinearLayoutManager> mLinearLayoutManagerProvider, Provider<WhiteListAdapter> mAdapterProvider, Provider<IRepository> iRepositoryProvider, Provider<WhiteListContracts.Presenter> mPresenterProvider) {
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.iRepositoryProvider = iRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory for the component; it does the same as the constructor.
   */
  public static MembersInjector<WhiteListAppActivity> create(Provider<LinearLayoutManager> mLinearLayoutManagerProvider, Provider<WhiteListAdapter> mAdapterProvider, Provider<IRepository> iRepositoryProvider, Provider<WhiteListContracts.Presenter> mPresenterProvider) {
    return new WhiteListAppActivity_MembersInjector(mLinearLayoutManagerProvider, mAdapterProvider, iRepositoryProvider, mPresenterProvider);
  }

  /**
   * Each get() runs at injection time, so whether an activity gets a new instance or a shared one
   * depends on the provider's scope.
   */
  @Override
  public void injectMembers(WhiteListAppActivity instance) {
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectIRepository(instance, iRepositoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so that a single field can be assigned without building an injector.
   */
  public static void injectMLinearLayoutManager(WhiteListAppActivity instance, LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectMAdapter(WhiteListAppActivity instance, WhiteListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectIRepository(WhiteListAppActivity instance, IRepository iRepository) {
    instance.iRepository = iRepository;
  }

  public static void injectMPresenter(WhiteListAppActivity instance, WhiteListContracts.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
