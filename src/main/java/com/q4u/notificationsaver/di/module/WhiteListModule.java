/*
 * Dagger module for the white-list screen. It exposes the view given at construction, builds a
 * WhiteListPresenter from that view and an IRepository, and builds a WhiteListAdapter from the
 * IRepository alone.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.whiteListapps.adapter.WhiteListAdapter;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts;
import com.q4u.notificationsaver.ui.whiteListapps.presenter.WhiteListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WhiteListModule {

    /**
     * Returned unchanged by provideWhiteListContractView; a null value makes the matching view
     * factory throw.
     */
    private final WhiteListContracts.View mView;

    public WhiteListModule(WhiteListContracts.View mView) {
        this.mView = mView;
    }

    @Provides
    WhiteListContracts.View provideWhiteListContractView() {
        return mView;
    }

    @Provides
    WhiteListContracts.Presenter provideWhiteListPresenter(WhiteListContracts.View mView, IRepository iRepository) {
        return new WhiteListPresenter(mView, iRepository);
    }

    @Provides
    WhiteListAdapter provideWhiteListAdapter(IRepository iRepository) {
        return new WhiteListAdapter(iRepository);
    }
}
