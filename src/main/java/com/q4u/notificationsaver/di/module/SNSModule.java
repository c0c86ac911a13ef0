/*
 * Dagger module for the SNS screen. It holds the view passed to its constructor, exposes that view
 * as a binding, and builds an SNSPresenter from the view, an IRepository and a Gson.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.SNSContracts;
import com.q4u.notificationsaver.ui.dashboard.presenter.SNSPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SNSModule {
    /**
     * Returned unchanged by provideSNSContractsView; a null passed to the constructor makes the
     * matching view factory throw.
     */
    private final SNSContracts.View mView;
    public SNSModule(SNSContracts.View view){
        this.mView =view;
    }

    @Provides
    SNSContracts.View provideSNSContractsView(){
        return mView;
    }

    @Provides
    SNSContracts.Presenter provideSNSContractPresenter(SNSContracts.View mView, IRepository iRepository, Gson gson){
        return new SNSPresenter(mView,iRepository,gson);
    }

}
