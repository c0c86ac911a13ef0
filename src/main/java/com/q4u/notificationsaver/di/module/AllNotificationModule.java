/*
 * Supplies the all-notifications screen's bindings. It holds the view handed in at construction
 * and builds a presenter from that view plus a repository resolved elsewhere in the graph.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;
import com.q4u.notificationsaver.ui.dashboard.presenter.AllNotificationPresenter;

import dagger.Provides;

@dagger.Module
public class AllNotificationModule {
    /**
     * Fixed for the module's lifetime, so every view request returns this same object.
     */
    private final AllNotificationContracts.View mView;

    public AllNotificationModule(AllNotificationContracts.View mView) {
        this.mView=mView;
    }

    @Provides
    AllNotificationContracts.View provideAllNotificationContractsView(){
        return mView;
    }

    @Provides
    AllNotificationContracts.Presenter provideAllNotificationPresenter(AllNotificationContracts.View mView, IRepository iRepository){
        return new AllNotificationPresenter(mView,iRepository);
    }
}
