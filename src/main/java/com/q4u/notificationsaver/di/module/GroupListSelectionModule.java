/*
 * Wires the group app-selection screen for Dagger from two construction-time values, a view and a
 * group name. The view is returned as-is and feeds a new GroupListPresenter along with the
 * repository and Gson. The group name is published under the qualifier "groupName" and, together
 * with the repository, builds a fresh GroupAppSelectionAdapter.
 */
package com.q4u.notificationsaver.di.module;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.adapter.GroupAppSelectionAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;
import com.q4u.notificationsaver.ui.manage_groups.presenter.GroupListPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class GroupListSelectionModule {

    private final GroupListContracts.View mView;
    private final String groupName;

    public GroupListSelectionModule(GroupListContracts.View mView,String groupName) {
        this.mView = mView;
        this.groupName = groupName;
    }

    @Provides
    GroupListContracts.View provideGroupListContractView(){
        return mView;
    }

    @Provides
    GroupListContracts.Presenter provideGroupListPresenter(GroupListContracts.View view, IRepository iRepository, Gson gson){
        return new GroupListPresenter(view,iRepository,gson);
    }


    @Provides
    @Named("groupName")
    String provideGroupName(){
        return groupName;
    }

    @Provides
    GroupAppSelectionAdapter provideGroupSelectionAdapter(IRepository iRepository,@Named("groupName") String groupName){
        return new GroupAppSelectionAdapter(iRepository,groupName);
    }
}
