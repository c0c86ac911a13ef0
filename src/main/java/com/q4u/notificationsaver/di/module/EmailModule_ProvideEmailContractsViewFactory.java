/*
 * Exposes EmailModule's stored view as a Factory; get() delegates through provideInstance to
 * proxyProvideEmailContractsView, which returns the module's view or throws NullPointerException
 * when the module was constructed with null.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailModule_ProvideEmailContractsViewFactory implements Factory<EmailContracts.View> {
  private final EmailModule module;

  public EmailModule_ProvideEmailContractsViewFactory(EmailModule module) {
    this.module = module;
  }

  @Override
  public EmailContracts.View get() {
    return provideInstance(module);
  }

  public static EmailContracts.View provideInstance(EmailModule module) {
    return proxyProvideEmailContractsView(module);
  }

  /**
   * Static creator; the module is not called until get() is invoked, so a null view is only
   * detected at that point.
   */
  public static EmailModule_ProvideEmailContractsViewFactory create(EmailModule module) {
    return new EmailModule_ProvideEmailContractsViewFactory(module);
  }

  public static EmailContracts.View proxyProvideEmailContractsView(EmailModule instance) {
    return Preconditions.checkNotNull(instance.provideEmailContractsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
