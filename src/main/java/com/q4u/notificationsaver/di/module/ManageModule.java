/*
 * Binds the manage-groups screen for Dagger: the view given at construction is returned unchanged,
 * a new ManageGroupPresenter is built from that view and the repository, and a ManageGroupAdapter
 * is created with no dependencies.
 */
package com.q4u.notificationsaver.di.module;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.adapter.ManageGroupAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;
import com.q4u.notificationsaver.ui.manage_groups.presenter.ManageGroupPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ManageModule {

    private final ManageGroupContracts.View mView;

    public ManageModule(ManageGroupContracts.View mView) {
        this.mView = mView;
    }

    @Provides
    ManageGroupContracts.View provideManageContractView() {
        return mView;
    }


    @Provides
    ManageGroupContracts.Presenter provideManageGroupPresenter(ManageGroupContracts.View view, IRepository iRepository) {
        return new ManageGroupPresenter(view,iRepository);
    }



    /**
     * Takes no inputs from the graph, so each request simply yields a new adapter.
     */
    @Provides
    ManageGroupAdapter provideManageGroupAdapter() {
        return new ManageGroupAdapter();
    }

}
