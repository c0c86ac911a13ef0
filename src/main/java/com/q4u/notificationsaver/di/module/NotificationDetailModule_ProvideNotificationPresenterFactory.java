/*
 * Builds a NotificationDetailsContracts.Presenter from a NotificationDetailModule plus two
 * Providers, one for the view and one for the repository. The static create and the constructor
 * only store the three inputs. Each get() then resolves both providers and hands the results to
 * the module's provideNotificationPresenter. The final null check guarantees that callers get a
 * presenter.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts.Presenter;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDetailModule_ProvideNotificationPresenterFactory
    implements Factory<Presenter> {
  private final NotificationDetailModule module;

  /**
   * Held as Providers rather than as instances, so the view and repository are looked up on each
   * get() call, not when the factory is created.
   */
  private final Provider<View> mViewProvider;

  private final Provider<IRepository> iRepositoryProvider;

  public NotificationDetailModule_ProvideNotificationPresenterFactory(
      NotificationDetailModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    this.module = module;
    this.mViewProvider = mViewProvider;
    this.iRepositoryProvider = iRepositoryProvider;
  }

  @Override
  public Presenter get() {
    return provideInstance(module, mViewProvider, iRepositoryProvider);
  }

  public static Presenter provideInstance(
      NotificationDetailModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    // Java evaluates the arguments left to right, so the view provider is called before the
    // repository provider. Both run before the module method, so a failure in either provider
    // aborts the call before any presenter is built.
    return proxyProvideNotificationPresenter(module, mViewProvider.get(), iRepositoryProvider.get());
  }

  public static NotificationDetailModule_ProvideNotificationPresenterFactory create(
      NotificationDetailModule module,
      Provider<View> mViewProvider,
      Provider<IRepository> iRepositoryProvider) {
    return new NotificationDetailModule_ProvideNotificationPresenterFactory(
        module, mViewProvider, iRepositoryProvider);
  }

  public static Presenter proxyProvideNotificationPresenter(
      NotificationDetailModule instance,
      View mView,
      IRepository iRepository) {
    // The module method receives the resolved view and repository. A null result throws a
    // NullPointerException with the message below, so a returned presenter is never null.
    return Preconditions.checkNotNull(
        instance.provideNotificationPresenter(mView, iRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
