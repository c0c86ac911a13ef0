package com.q4u.notificationsaver.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.q4u.notificationsaver.engine.AppMapperConstant;
import com.q4u.notificationsaver.engine.TransLaunchFullAdsActivity;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;
import com.q4u.notificationsaver.utils.AppPreference;

/**
 * The launcher: sets the app up on the first run, and afterwards goes through the launch screen
 * to the dashboard, handing on a notification's click_type and click_value.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppPreference.get(this).isSetupDone()) {
            startActivity(new Intent(this, WhiteListAppActivity.class));
        } else {
            AppMapperConstant mapper = AppMapperConstant.getInstance();
            Intent intent = new Intent(this, TransLaunchFullAdsActivity.class);
            intent.putExtra(mapper.FULLADSTYPE, mapper.Launch_FullAds);
            intent.putExtra("click_type", getIntent().getStringExtra("click_type"));
            intent.putExtra("click_value", getIntent().getStringExtra("click_value"));
            startActivity(intent);
        }
        finish();
    }
}
