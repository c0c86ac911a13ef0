/*
 * Lock screen that lets the user through once the typed PIN equals the one saved in Prefs.
 * onCreate loads the saved PIN and unlocks at once if none exists. Otherwise, each change to etPin
 * made by the keypad buttons reaches onTextChanged, which compares it with the saved value.
 * Unlocking clears DashboardActivity.isMainMenuPassword and, when the from_splash extra is set,
 * starts the dashboard before finishing. A forgot-PIN button, shown only when recovery is enabled,
 * places PassRecoveryFragment over the keypad.
 */
package com.q4u.notificationsaver.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.adshandler.AHandler;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.utils.Prefs;

public class PasswordPageActivity extends BaseActivity implements TextWatcher {

    private AHandler aHandler;
    private FrameLayout frameLayout;
    public EditText etPin;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_password_page);

        etPin = findViewById(R.id.etv_pin);
        frameLayout = findViewById(R.id.container);

        etPin.addTextChangedListener(this);
        // Empty string when no PIN has been saved; the check below uses that to skip the lock.
        password = Prefs.getStringPref(PasswordPageActivity.this, Prefs.SETTINGS.PREF_SAVE_PASSWORD, "");
        boolean isRecoveryOn = Prefs.getBooleanPref(this, Prefs.SETTINGS.PREF_PASSWORD_RECOVERY_ENABLE, false);

        if (isRecoveryOn) {
            findViewById(R.id.ibtn_forget_password).setVisibility(View.VISIBLE);
        }

        // With no PIN set, the screen unlocks at once. finish does not return early, but nothing
        // after this block runs anyway.
        if (TextUtils.isEmpty(password)) {
            DashboardActivity.isMainMenuPassword = false;
            // The dashboard is started only when the from_splash extra is set; otherwise finishing
            // just returns to the previous screen.
            boolean fromSplash = getIntent().getBooleanExtra("from_splash", false);
            if (fromSplash) startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }

    }

    public void onClickPasswordRecovery(View view) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // addToBackStack lets the fragment's popBackStack undo this replace and show the keypad
        // again.
        transaction.replace(R.id.container, new PassRecoveryFragment());
        transaction.addToBackStack(null);
        transaction.commit();

    }

    public void onClickKeyPadButton(View view) {
        // Input stops at six characters; each setText triggers onTextChanged.
        if (etPin.length() < 6) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(etPin.getText().toString())
                    .append(((Button) view).getText().toString());
            etPin.setText(buffer.toString());
        }
    }

    public void onClickKeyPadButtonBack(View view) {
        if (etPin.length() > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(etPin.getText().toString());
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
                etPin.setText(buffer);
            }

        }
        etPin.setError(null);
    }

    public void onClickKeyPadButtonCross(View view) {
        etPin.setText("");
        etPin.setError(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String enterPass = etPin.getText().toString();
        // Nothing is checked below 4 characters. With a saved "1234", typing "1234" unlocks, while
        // "1235" shows the wrong-PIN error because its length reaches the saved length. With a
        // saved 6-digit PIN, a wrong 4- or 5-digit entry shows no error yet.
        if (enterPass.length() >= 4) {
            if (enterPass.equals(password)) {
                DashboardActivity.isMainMenuPassword = false;
                boolean fromSplash = getIntent().getBooleanExtra("from_splash", false);
                if (fromSplash) startActivity(new Intent(this, DashboardActivity.class));
                finish();

            } else if (enterPass.length() >= password.length()) {
                etPin.setError(getResources().getString(R.string.wrong_pin));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * After the default back handling, the home screen is started, so backing out of the lock goes
     * to the launcher.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aHandler != null)
            aHandler.onAHandlerDestroy();
    }
}
