/*
 * Binds the dashboard email screen for Dagger: the view supplied to the constructor is returned
 * unchanged, and each presenter request builds a new EmailPresenter from that view, the graph's
 * repository and a Gson instance.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;
import com.q4u.notificationsaver.ui.dashboard.presenter.EmailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EmailModule {

    private final EmailContracts.View mView;

    public EmailModule(EmailContracts.View mView) {
        this.mView = mView;
    }

    @Provides
    EmailContracts.View provideEmailContractsView() {
        return mView;
    }

    @Provides
    EmailContracts.Presenter provideEmailContractsPresenter(EmailContracts.View view, IRepository iRepository,Gson gson) {
        return new EmailPresenter(view,iRepository,gson);
    }

}
