package com.q4u.notificationsaver.ui.dashboard.model;

import androidx.fragment.app.Fragment;

/**
 * Pairs one fragment with its title string as one entry for the dashboard pager.
 */
public class DashBoard {

    private Fragment mGroupFragmentList;
    private String mGroupTitles;

    public Fragment getGroupFragmentList() {
        return mGroupFragmentList;
    }

    public void setGroupFragmentList(Fragment mGroupFragmentList) {
        this.mGroupFragmentList = mGroupFragmentList;
    }

    public String getGroupTitles() {
        return mGroupTitles;
    }

    public void setGroupTitles(String mGroupTitles) {
        this.mGroupTitles = mGroupTitles;
    }
}
