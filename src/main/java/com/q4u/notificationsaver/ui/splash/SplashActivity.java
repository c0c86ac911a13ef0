package com.q4u.notificationsaver.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.q4u.notificationsaver.engine.AppMapperConstant;
import com.q4u.notificationsaver.engine.TransLaunchFullAdsActivity;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.password.PasswordPageActivity;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;
import com.q4u.notificationsaver.utils.AppPreference;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.Prefs;

/**
 * The launcher: sets the app up on the first run; afterwards it asks for the PIN when one is
 * saved, or goes through the launch screen to the dashboard, handing on a notification's
 * click_type and click_value.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Both permissions are requested together, but only STORAGE[0] is checked before going on.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status saver reads WhatsApp's folder and writes its own gallery.
        if (ContextCompat.checkSelfPermission(this, STORAGE[0]) == PackageManager.PERMISSION_GRANTED) {
            // Already granted, so no dialog and no callback come.
            proceed();
        } else {
            // The answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, STORAGE, Constants.RQ_RUNTIME_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on whether or not the permission was granted, and for any request code.
        proceed();
    }

    private void proceed() {
        // Setup comes first, so the PIN is asked only after setup has been done once.
        if (!AppPreference.get(this).isSetupDone()) {
            startActivity(new Intent(this, WhiteListAppActivity.class));
        } else if (!TextUtils.isEmpty(Prefs.getStringPref(this, Prefs.SETTINGS.PREF_SAVE_PASSWORD, ""))) {
            // The PIN screen is told it was opened by the launcher.
            startActivity(new Intent(this, PasswordPageActivity.class).putExtra("from_splash", true));
        } else {
            AppMapperConstant mapper = AppMapperConstant.getInstance();
            Intent intent = new Intent(this, TransLaunchFullAdsActivity.class);
            intent.putExtra(mapper.FULLADSTYPE, mapper.Launch_FullAds);
            // Both are handed on as they came. They are null when the launcher was not opened from
            // a notification.
            intent.putExtra("click_type", getIntent().getStringExtra("click_type"));
            intent.putExtra("click_value", getIntent().getStringExtra("click_value"));
            startActivity(intent);
        }
        // NotificationWatcher only receives notifications once the user has given it access; the
        // settings screen opens over the next one.
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
        // Every branch ends here, so the launcher never stays on the back stack.
        finish();
    }
}
