/*
 * Receives notification clicks and routes them on, showing nothing of its own. The click_type and
 * click_value extras choose the path. A "url" type is forwarded to the splash screen with both
 * extras, and a "deeplink" type is dispatched by value in handleValue. Anything else, including a
 * missing extra, just finishes. Type matching ignores case but the value switch does not, so
 * "DeepLink" with "DL_Email" is forwarded, while "deeplink" with "dl_email" falls to the default
 * and closes.
 */
package com.q4u.notificationsaver.firebase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import app.adshandler.AHandler;

import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.splash.SplashActivity;

public class MapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background keeps this pass-through screen invisible while it
        // redirects.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AHandler.getInstance().v2CallOnBGLaunch(this);
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        System.out.println("0643 key value " + clickValue);
        // Both extras must be present; if either is null, the activity finishes at once without
        // opening anything.
        if (clickType != null && clickValue != null) {
            // Handle URL
            if (clickType.equalsIgnoreCase("url")) {
                // The url is not opened here; it travels to the splash screen in the click_value
                // extra.
                launchAppWithMapper(clickType, clickValue);
                //Handle Deep-Link
            } else if (clickType.equalsIgnoreCase("deeplink")) {
                handleValue(clickType, clickValue);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void handleValue(String clickType, String clickValue) {
        try {
            // A null value cannot reach this switch, since onCreate checks it first; an unmatched
            // value closes this transparent activity, as an unknown click type does.
            switch (clickValue) {
                case "_splash_launch":
                    finish();
                    // Opens the splash screen without the click extras, so it starts as a normal
                    // launch.
                    startActivity(new Intent(this, SplashActivity.class));
                    break;

                case "gcm_applaunch":
                    finish();
                    // Goes straight to the dashboard, skipping the splash screen and carrying no
                    // extras.
                    startActivity(new Intent(this, DashboardActivity.class));
                    break;
                case "gcm_moreapp":
                    finish();
                    // Each gcm_ case passes its own label, which equals clickValue, so the splash
                    // screen receives the unchanged pair.
                    launchAppWithMapper(clickType, "gcm_moreapp");
                    break;
                case "gcm_feedback":
                    finish();
                    launchAppWithMapper(clickType, "gcm_feedback");
                    break;
                case "gcm_rateapp":
                    finish();
                    launchAppWithMapper(clickType, "gcm_rateapp");
                    break;
                case "gcm_shareapp":
                    finish();
                    launchAppWithMapper(clickType, "gcm_shareapp");
                    break;
                case "gcm_removeads":
                    finish();
                    launchAppWithMapper(clickType, "gcm_removeads");
                    break;
                case "gcm_force_appUpdate":
                    finish();
                    launchAppWithMapper(clickType, "gcm_force_appUpdate");
                    break;


                case "DL_All_Notification":
                    // DL_ values go to the splash screen unchanged; no finish call is needed here
                    // because launchAppWithMapper finishes after starting.
                    launchAppWithMapper(clickType, clickValue);
                    break;
                case "DL_Socialmedia":
                    launchAppWithMapper(clickType, clickValue);
                    break;
                case "DL_Email":
                    launchAppWithMapper(clickType, clickValue);
                    break;
                case "DL_Shopping":
                    launchAppWithMapper(clickType, clickValue);
                    break;
                case "DL_Notification_Block":
                    launchAppWithMapper(clickType, clickValue);
                    break;
                case "DL_Edit_Group":
                    launchAppWithMapper(clickType, clickValue);
                    break;
                case "DL_Settings":
                    launchAppWithMapper(clickType, clickValue);
                    break;
                default:
                    finish();
                    break;

            }
        } catch (Exception ex) {
            // Any exception during dispatch falls back to a plain splash launch without extras.
            finish();
            startActivity(new Intent(this, SplashActivity.class));
        }

    }


    private void launchAppWithMapper(String clickType, String clickValue) {
        // Every forwarded click targets the splash screen with both extras attached, whatever
        // destination they name; this activity then finishes.
        Intent intent = new Intent(MapperActivity.this, SplashActivity.class);
        intent.putExtra("click_type", clickType);
        intent.putExtra("click_value", clickValue);
        startActivity(intent);
        finish();
    }
}
