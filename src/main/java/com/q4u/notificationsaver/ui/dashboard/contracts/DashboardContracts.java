/*
 * Pairs the dashboard view and presenter. The presenter builds the list of DashBoard pages handed
 * to the view pager, and looks up a group name from a page position.
 */
package com.q4u.notificationsaver.ui.dashboard.contracts;

import com.q4u.notificationsaver.ui.base.BasePresenter;
import com.q4u.notificationsaver.ui.base.BaseView;
import com.q4u.notificationsaver.ui.dashboard.model.DashBoard;

import java.util.List;

public interface DashboardContracts {

    interface View extends BaseView {
        void updateViewPagerAdapter(List<DashBoard> dashBoard);
    }


    interface Presenter extends BasePresenter {

        void prepareDashBoard();

        void fetchGroupNameFromFragmentPosition(int fragmentPosition);
    }

}
