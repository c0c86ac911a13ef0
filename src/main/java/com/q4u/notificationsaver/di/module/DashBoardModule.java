/*
 * Wires the dashboard screen from the activity and view handed to its constructor. The activity
 * yields the fragment manager, tab titles and update manager; the fragment manager yields the
 * DashboardAdapter; the view plus the repository yield the presenter. None of its methods is
 * scoped, so each injection request reruns its chain, for example building a new DashboardAdapter
 * over the same activity's fragment manager.
 */
package com.q4u.notificationsaver.di.module;

import androidx.fragment.app.FragmentManager;

import app.inapp.InAppUpdateManager;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.dashboard.adapter.DashboardAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.DashboardContracts;
import com.q4u.notificationsaver.ui.dashboard.presenter.DashboardPresenter;

import dagger.Provides;

@dagger.Module
public class DashBoardModule {

    /**
     * Both fields are fixed at construction, so one module serves exactly one activity instance
     * and its view.
     */
    private final DashboardActivity dashboardActivity;
    private final DashboardContracts.View mView;

    public DashBoardModule(DashboardActivity dashboardActivity,DashboardContracts.View mView) {
        this.dashboardActivity=dashboardActivity;
        this.mView=mView;
    }

    @Provides
    DashboardContracts.View provideDashboardContractView(){
        return mView;
    }

    @Provides
    DashboardActivity provideDashboardActivity(){
        return dashboardActivity;
    }

    @Provides
    FragmentManager provideFragmentManager(DashboardActivity dashboardActivity) {
        return dashboardActivity.getSupportFragmentManager();
    }

    @Provides
    String[] provideTabHeaders(DashboardActivity dashboardActivity) {
        // Titles come from the string-array resource, so their count and order follow that
        // resource, not code.
        return dashboardActivity.getResources().getStringArray(R.array.dashboard_fragment_titles);
    }

    @Provides
    DashboardAdapter provideDashBoardAdapter(FragmentManager fragmentManager) {
        return new DashboardAdapter(fragmentManager);
    }

    @Provides
    DashboardContracts.Presenter provideDashboardPresenter(DashboardContracts.View mView, IRepository iRepository){
        // The repository is not bound here; it must come from another module in the same graph,
        // such as the app-wide one.
        return new DashboardPresenter(mView,iRepository);
    }

    @Provides
    InAppUpdateManager provideInAppUpdateManager(DashboardActivity dashboardActivity){
        return new InAppUpdateManager(dashboardActivity);
    }


}
