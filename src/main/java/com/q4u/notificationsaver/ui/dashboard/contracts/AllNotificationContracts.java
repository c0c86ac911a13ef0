/*
 * Pairs the view and presenter for the all-notifications screen. The presenter loads, checks,
 * deletes and clears saved notifications and fetches app lists; the view gets the grouped list, an
 * empty-store notice, a request for clear-all confirmation, and a map of app lists.
 */
package com.q4u.notificationsaver.ui.dashboard.contracts;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.util.List;
import java.util.Map;

public interface  AllNotificationContracts {

    interface View extends BaseView {
        void updateList(List<List<ItemEntity>> lll);
        void dbIsEmpty();
        void showDeletePrompt();
        void onGroupAppListFetched(Map<String, List<GroupList>> map);
    }

    interface Presenter extends BasePresenter {
        void prepareNotificationData();
        void checkIfAnyNotificationIsSaved();
        void deleteNotificationForPackage(String packageName);
        void clearAllNotifications();
        void fetchGroupAppsList();
    }


}
