/*
 * Binds the dashboard dynamic-fragment screen for Dagger: the view given at construction is
 * returned unchanged, and each presenter request builds a new DynamicFragmentPresenter around that
 * view and a repository supplied by the graph.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;
import com.q4u.notificationsaver.ui.dashboard.presenter.DynamicFragmentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicFragmentModule {

    private final DynamicFragmentContract.View mView;

    public DynamicFragmentModule(DynamicFragmentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    DynamicFragmentContract.View provideDynamicFragmentContractView() {
        return mView;
    }

    /**
     * Builds a new presenter on every call; its view argument is the object this module's view
     * binding returns.
     */
    @Provides
    DynamicFragmentContract.Presenter provideDynamicFragmentPresenter(DynamicFragmentContract.View view, IRepository iRepository) {
        return new DynamicFragmentPresenter(view,iRepository);
    }

}
