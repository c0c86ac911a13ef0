/*
 * Pairs the view and presenter for a page tied to a named group. Unlike the fixed pages, each
 * presenter call and the app-map callback carry the group name, so deletion is scoped by both
 * package and group.
 */
package com.q4u.notificationsaver.ui.dashboard.contracts;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.util.List;
import java.util.Map;

public interface DynamicFragmentContract {


    interface View extends BaseView {
        void updateList(List<List<ItemEntity>> lll);
        void onGroupAppListFetched(Map<String, List<GroupList>> map, String GroupName);
    }

    interface Presenter extends BasePresenter {
        void fetchAllNotificationsForGroup(String groupName);

        void fetchGroupAppsList(String groupName);

        void deleteNotificationForPackage(String packageName, String groupName);
    }

}
