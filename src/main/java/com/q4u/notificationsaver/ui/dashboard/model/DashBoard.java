/*
 * Pairs a Fragment with the title text for it; DashboardPresenter builds one per group and hands
 * the list to the view pager adapter.
 */
package com.q4u.notificationsaver.ui.dashboard.model;

import androidx.fragment.app.Fragment;

public class DashBoard {

    private Fragment mGroupFragment;
    private String mGroupTitle;

    public Fragment getGroupFragment() {
        return mGroupFragment;
    }

    public void setGroupFragment(Fragment mGroupFragment) {
        this.mGroupFragment = mGroupFragment;
    }

    public String getGroupTitle() {
        return mGroupTitle;
    }

    public void setGroupTitle(String mGroupTitle) {
        this.mGroupTitle = mGroupTitle;
    }
}
