/*
 * Builds the dashboard's tab list from the stored groups. prepareDashBoard reads every group off
 * the main thread and wraps each one in a DashBoard. Each DashBoard pairs a fragment, chosen by
 * group name, with that name as its title. The list is handed to the view on the main thread.
 * Errors are ignored, which leaves the view unchanged. The other two contract methods do nothing.
 */
package com.q4u.notificationsaver.ui.dashboard.presenter;

import android.util.Log;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.ui.dashboard.contracts.DashboardContracts;
import com.q4u.notificationsaver.ui.dashboard.model.DashBoard;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenter implements DashboardContracts.Presenter {


    private static final String TAG = DashboardPresenter.class.getName();

    private final IRepository iRepository;
    private final DashboardContracts.View mView;

    public DashboardPresenter(DashboardContracts.View mView, IRepository iRepository) {
        this.mView = mView;
        this.iRepository = iRepository;
    }

    @Override
    public void prepareDashBoard() {
        // Created on each call, so every call delivers a new list instead of adding to an earlier
        // one.
        final ArrayList<DashBoard> dashboardList = new ArrayList<>();

        iRepository.fetchAllGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<GroupEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<GroupEntity> groupEntityList) {
                        // Logs the group count and each name before building; this has no effect
                        // on the result.
                        Log.i(TAG, "onSuccess: " + groupEntityList.size());
                        for (GroupEntity groupEntity : groupEntityList) {
                            Log.i(TAG, "onSuccess: groupName " + groupEntity.getGroupName());

                        }
                        // The list keeps the repository's group order, so tab positions follow it.
                        // Zero groups give an empty list, which is still passed to the view.
                        for (int i = 0; i < groupEntityList.size(); i++) {
                            DashBoard dashBoard = new DashBoard();
                            // The fragment comes from Constants.getFragmentByGroupName, so which
                            // screen a tab shows is decided there, by the group's name.
                            dashBoard.setGroupFragment(Constants.getFragmentByGroupName(groupEntityList.get(i).getGroupName()));
                            dashBoard.setGroupTitle(groupEntityList.get(i).getGroupName());
                            dashboardList.add(dashBoard);
                        }
                        mView.updateViewPagerAdapter(dashboardList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void fetchGroupNameFromFragmentPosition(int mCurrentPosition) {
    }

    @Override
    public void onCleared() {

    }
}
