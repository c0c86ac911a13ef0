package com.q4u.notificationsaver.ui.dashboard.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.q4u.notificationsaver.ui.dashboard.model.DashBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's pages: one group fragment and its title per DashBoard entry.
 */
public class DashboardAdapter extends FragmentStatePagerAdapter {
    private List<DashBoard> mDashBoards = new ArrayList<>();

    public DashboardAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void updateList(List<DashBoard> dashBoards) {
        mDashBoards = dashBoards;
        notifyDataSetChanged();
    }

    public List<DashBoard> getDashBoards() {
        return mDashBoards;
    }

    @Override
    public Fragment getItem(int position) {
        return mDashBoards.get(position).getGroupFragment();
    }

    @Override
    public int getCount() {
        return mDashBoards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDashBoards.get(position).getGroupTitle();
    }

    /**
     * The pages are rebuilt when the groups change, so no page keeps its place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
