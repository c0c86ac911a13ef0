/*
 * Declares the view and presenter pair for one group's app list: the presenter loads apps by group
 * name and hands the view a list to show.
 */
package com.q4u.notificationsaver.ui.manage_groups.contracts;

import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.util.List;

public interface GroupListContracts {

    interface View extends BaseView {
        void refreshAdapter(List<GroupList> groupListings);
    }

    interface Presenter extends BasePresenter {
        void fetchAppsOfGroupsByGroupName(String groupName);
    }
}
