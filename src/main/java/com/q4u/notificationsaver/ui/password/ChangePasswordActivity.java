/*
 * Sets a new PIN of 4 to 6 digits in two rounds, entry then confirmation, using an on-screen
 * keypad. Keypad buttons edit the etPin field. The toolbar's next item runs onNext, which
 * validates the input, keeps the first entry in pin_1, and saves the PIN to Prefs on a matching
 * second entry. It then opens SetPassRecoveryActivity at once if no recovery question and answer
 * exist, or asks first whether to change them.
 */
package com.q4u.notificationsaver.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.adshandler.AHandler;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.utils.Prefs;

public class ChangePasswordActivity extends BaseActivity {

    private EditText etPin;
    private TextView tv_msg;
    private AHandler aHandler;
    /**
     * Null while the first entry is awaited; holds that entry during confirmation. The cross
     * button sets it back to null, restarting both rounds.
     */
    private String pin_1 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setUpToolBar("PinLock", true);
        etPin = findViewById(R.id.etv_pin);
        tv_msg = findViewById(R.id.tv_msg);

    }

    public void onClickKeyPadButton(View view) {
        // Input stops at six characters; the pressed Button's label is appended as the next
        // character.
        if (etPin.length() < 6) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(etPin.getText().toString())
                    .append(((Button) view).getText().toString());
            etPin.setText(buffer.toString());
        }
         etPin.setError(null);
    }

    public void onClickKeyPadButtonBack(View view) {
        // Removes the last character; an empty field is left as it is.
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
        tv_msg.setText(getResources().getString(R.string.enter_password));
        pin_1 = null;
         etPin.setError(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change_pin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // After onNext this breaks out of the switch and returns the superclass result rather
            // than true.
            case R.id.action_next:
                onNext(item);
                break;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNext(final MenuItem item) {
        final String pin = etPin.getText().toString();
        // Checks run in order: empty, fewer than 4 characters, first round, mismatch. Only a
        // matching second entry reaches the save below.
        if (TextUtils.isEmpty(pin)) {
             etPin.setError(getResources().getString(R.string.please_enter_pin));
            return;
        } else if (pin.length() < 4) {
             etPin.setError(getResources().getString(R.string.password_minimum_characters));
            return;
        } else if (pin_1 == null) {
            // First round: remember the PIN, clear the field, and relabel the prompt and the menu
            // item for confirmation.
            pin_1 = pin;
            tv_msg.setText(getResources().getString(R.string.confirm_password));
            item.setTitle(getResources().getString(R.string.done));
            etPin.setText("");
            return;
        } else if (!pin_1.equals(pin)) {
             etPin.setError(getResources().getString(R.string.password_not_matched));
            return;
        }

        Prefs.setStringPref(this, Prefs.SETTINGS.PREF_SAVE_PASSWORD, pin);
        String que = Prefs.getStringPref(this, Prefs.SETTINGS.PREF_SECURITY_QUESTION, "");
        String ans = Prefs.getStringPref(this, Prefs.SETTINGS.PREF_SECURITY_ANSWER, "");

        // With no recovery question or answer stored, the recovery screen opens at once without
        // asking.
        if (TextUtils.isEmpty(que) || TextUtils.isEmpty(ans)) {
            startActivity(new Intent(this, SetPassRecoveryActivity.class));
            finish();
        } else {
            // Both dialog buttons close this screen; only the positive one opens the recovery
            // setup first.
            showADialog(getString(R.string.change_recovery_quest),getString(R.string.next),getString(android.R.string.cancel), new DialogActionListner() {
                @Override
                public void onPositiveButton(String... input) {
                    final Intent intent = new Intent(ChangePasswordActivity.this, SetPassRecoveryActivity.class);
                     startActivity(intent);
                    finish();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }


    }
    
}
