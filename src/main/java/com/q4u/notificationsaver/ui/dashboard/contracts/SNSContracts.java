/*
 * Pairs the view and presenter for the SNS page, matching the email and shopping contracts. The
 * presenter prepares the grouped notifications, removes a package's items and fetches the app map,
 * and the view receives both results.
 */
package com.q4u.notificationsaver.ui.dashboard.contracts;

import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.util.List;
import java.util.Map;

public interface SNSContracts {

    interface View extends BaseView {
        void updateList(List<List<ItemEntity>> lll);
        void onGroupAppListFetched(Map<String, List<GroupList>> map);
    }

    interface Presenter extends BasePresenter {
        void prepareSNSFragment();

        void deleteNotificationForPackage(String packageName);

        void fetchGroupAppsList();
    }

}
