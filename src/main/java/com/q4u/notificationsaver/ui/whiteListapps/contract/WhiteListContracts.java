/*
 * Defines how the app-whitelist screen and its presenter talk: the presenter loads, rebuilds or
 * bulk-changes the stored app list and seeds groups, and answers through View with a new list, a
 * failure or a groups-ready signal.
 */
package com.q4u.notificationsaver.ui.whiteListapps.contract;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;

import java.util.List;

public interface WhiteListContracts {
    interface View extends BaseView {
        void refreshAdapter(List<WhiteListApp> installedApps);

        void somethingWentWrong();

        void onGroupsConfiguredSuccessfully();
    }

    interface Presenter extends BasePresenter {

        void queryRoomForInstalledApplication();

        void queryResolverForInstalledApplications(PackageManager packageManager);

        void markPackageWhiteList();

        void unmarkPackageWhiteList();

        /**
         * groups supplies the group names in order.
         */
        void configureGroups(List<ApplicationInfo> appInfoList, PackageManager packageManager, String[] groups);
    }
}
