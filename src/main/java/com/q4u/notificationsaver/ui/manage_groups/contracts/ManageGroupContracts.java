/*
 * Declares the view and presenter pair for managing groups: the presenter fetches, creates and
 * deletes groups, and each result reaches the view through a matching callback.
 */
package com.q4u.notificationsaver.ui.manage_groups.contracts;

import android.content.pm.PackageManager;

import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.util.List;
import java.util.Map;

public interface ManageGroupContracts {

    interface View  extends BaseView {
        /**
         * Maps each group name to the apps checked in that group.
         */
        void onCheckAppsFetched(Map<String,List<GroupList>> groupListings);
        void onGroupsFetched(List<GroupEntity> groups);
        void onNewGroupCreated(GroupEntity group);
        void onGroupDeleted();
    }

    interface Presenter extends BasePresenter {
        void fetchGroups();
        void createCustomGroup(String groupName, PackageManager packageManager);
        void deleteGroupWithID(String id);
        void deleteGroupWithName(String name);
    }

}
