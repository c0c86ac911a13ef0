/*
 * Shows a full-screen ad between screens, then routes onward: a launch-type request ends at the
 * dashboard, and an exit-type request ends at the exit prompt. The type arrives as an intent extra
 * keyed by the shared constant and is matched ignoring case, so "launch" also selects the launch
 * path. Without a network, or when back is pressed, the same destinations are reached directly
 * through the no-ad path. Click extras carried in the incoming intent are passed on to the
 * dashboard.
 */
package com.q4u.notificationsaver.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.adshandler.AHandler;
import app.serviceprovider.Utils;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

public class TransLaunchFullAdsActivity extends BaseActivity {

    private AppMapperConstant appMapperConstant;
    private String fullAdsType;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);

        appMapperConstant = AppMapperConstant.getInstance();
        Intent intent = this.getIntent();
        if (intent != null) {
            // fullAdsType stays null when the extra is absent; equalsIgnoreCase on the constants
            // then returns false, so no branch below runs.
            fullAdsType = intent.getStringExtra(appMapperConstant.FULLADSTYPE);
        }
        progressBar = findViewById(R.id.progress_bar);

        if (!Utils.isNetworkConnected(this)) {
            proceedWithoutAds();
        } else {
            // With a network but a missing or unknown type, no ad is requested and the screen
            // stays until back is pressed.
            if (appMapperConstant.Launch_FullAds.equalsIgnoreCase(fullAdsType)) {
                AHandler.getInstance().handle_launch_For_FullAds(this, new AHandler.Call1() {
                    @Override
                    public void onClose() {
                        // getIntent still returns this activity's extras after finish, so
                        // startDashboard can forward them.
                        finish();
                        startDashboard(DashboardActivity.class);

                    }
                });
            } else if (appMapperConstant.Exit_FullAds.equalsIgnoreCase(fullAdsType)) {
                AHandler.getInstance().handle_exit_fullads(this, new AHandler.Call1() {
                    @Override
                    public void onClose() {
                        finish();
                        AHandler.getInstance().showExitPrompt(TransLaunchFullAdsActivity.this);
                    }
                });
            }
        }
    }


    private void startDashboard(Class<?> mClass) {
        Intent mIntent = getIntent();
        // Click extras are forwarded only when both are present; if either is missing, a plain
        // intent is sent instead.
        String clickType = mIntent.getStringExtra("click_type");
        String clickValue = mIntent.getStringExtra("click_value");
        try {
            if (clickType != null && clickValue != null) {
               launchAppWithMapper(mClass, clickType, clickValue);
            } else {
                startActivity(new Intent(this, mClass));
            }
        } catch (Exception ex) {
            startActivity(new Intent(this, mClass));
        }
    }

    private void launchAppWithMapper(Class<?> mClass, String mClickType, String mClickValue) {
         Intent intent = new Intent(this, mClass);
         intent.putExtra("click_type", mClickType);
         intent.putExtra("click_value", mClickValue);
        startActivity(intent);
    }


    /**
     * The no-ad path: it goes straight to where the ad would have led, then always finishes.
     */
    private void proceedWithoutAds() {
        if (appMapperConstant.Launch_FullAds.equalsIgnoreCase(fullAdsType)) {
            startDashboard(DashboardActivity.class);
        } else if (appMapperConstant.Exit_FullAds.equalsIgnoreCase(fullAdsType)) {
            AHandler.getInstance().showExitPrompt(TransLaunchFullAdsActivity.this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips any pending ad and takes the no-ad path, so a launch request still reaches
        // the dashboard.
        proceedWithoutAds();
    }
}
