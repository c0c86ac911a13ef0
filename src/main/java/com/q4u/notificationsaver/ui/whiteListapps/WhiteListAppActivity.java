/*
 * Lists installed apps with switches and, on the first run, also performs the app's initial setup.
 * Its dependencies come from the component built with WhiteListModule. onCreate asks the presenter
 * either for the stored list (once setup is done) or to read installed apps from the package
 * manager and configure groups from the dashboard titles. The presenter answers through
 * refreshAdapter, somethingWentWrong and onGroupsConfiguredSuccessfully; the last one records
 * setup and moves to the dashboard. Every finish broadcasts a command to NotificationWatcher.
 */
package com.q4u.notificationsaver.ui.whiteListapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.di.module.WhiteListModule;
import com.q4u.notificationsaver.service.NotificationWatcher;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.whiteListapps.adapter.WhiteListAdapter;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts;
import com.q4u.notificationsaver.utils.AppPreference;
import com.q4u.notificationsaver.utils.Constants;

import java.util.List;

import javax.inject.Inject;

/**
 * On the first run it sets the app up (the installed apps and the default groups) and opens the
 * dashboard; afterwards it is the block list, whose switches mark the apps whose notifications the
 * service removes.
 */
public class WhiteListAppActivity extends BaseActivity implements WhiteListContracts.View {
    /**
     * These four fields are assigned by the generated injector during the inject call in onCreate.
     * They are not private so that the injector can set them directly.
     */
    @Inject
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    WhiteListAdapter mAdapter;
    @Inject
    IRepository iRepository;
    @Inject
    WhiteListContracts.Presenter mPresenter;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list_app);
        // Fills the @Inject fields, and every line after this one relies on them.
        di().newWhiteListComponent(new WhiteListModule(this)).inject(this);
        // The second argument follows the setup flag, so the first-run screen and the later block
        // list get different toolbar setups.
        setUpToolBar(getString(R.string.block_notifications), AppPreference.get(this).isSetupDone());
        mProgressBar = findViewById(R.id.progress_bar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_select_all).setOnClickListener(v -> mPresenter.markPackageWhiteList());
        findViewById(R.id.btn_unselect_all).setOnClickListener(v -> mPresenter.unmarkPackageWhiteList());
        // After setup the list comes from the stored table. On the first run it is read from the
        // package manager and the groups are configured, and that configuration's success callback
        // completes setup.
        if (AppPreference.get(this).isSetupDone()) {
            mPresenter.queryRoomForInstalledApplication();
        } else {
            mPresenter.queryResolverForInstalledApplications(getPackageManager());
            // Passes the installed apps, the package manager and the dashboard's title array to
            // the presenter.
            mPresenter.configureGroups(Constants.getAllInstalledApplications(getPackageManager()),
                    getPackageManager(), getResources().getStringArray(R.array.dashboard_fragment_titles));
        }
    }

    @Override
    public void refreshAdapter(List<WhiteListApp> installedApps) {
        mAdapter.updateList(installedApps, this);
    }

    @Override
    public void somethingWentWrong() {
        // Posted with runOnUiThread so that the presenter can call this from a background thread.
        runOnUiThread(() -> Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onGroupsConfiguredSuccessfully() {
        // The setup flag is written before the dashboard starts, and finish below also sends the
        // service broadcast.
        runOnUiThread(() -> {
            AppPreference.get(this).setSetupDone();
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        });
    }

    /**
     * Leaving the block list has the service cancel the showing notifications of blocked apps.
     */
    @Override
    public void finish() {
        // Sent on every finish, including the first-run path right after setup, carrying
        // COMMAND_ADD_EXISTING.
        sendBroadcast(new Intent(NotificationWatcher.SERVICE_ACTION).putExtra(NotificationWatcher.KEY_COMMAND, NotificationWatcher.COMMAND_ADD_EXISTING));
        super.finish();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }
}
