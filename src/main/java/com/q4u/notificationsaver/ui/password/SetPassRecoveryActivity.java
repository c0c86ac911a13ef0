package com.q4u.notificationsaver.ui.password;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.adshandler.AHandler;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.utils.Prefs;

public class SetPassRecoveryActivity extends BaseActivity {

    private EditText etPin_ans;
    private EditText etPin;
    private AHandler aHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        setUpToolBar("Password Recovery", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorWhite));

        }

        etPin = findViewById(R.id.etv_pin);
        etPin_ans = findViewById(R.id.etv_pin_ans);

        TextView tv_msg = findViewById(R.id.tv_msg);
        TextView tv_msg_ans = findViewById(R.id.tv_msg_ans);
        String ques = Prefs.getStringPref(this, "PREF_SECURITY_QUESTION", "");
        String ans = Prefs.getStringPref(this, "PREF_SECURITY_ANSWER", "");


        if (!TextUtils.isEmpty(ques)) {
            etPin.setText(ques);
            etPin.setSelection(ques.length());
        }
        if (!TextUtils.isEmpty(ans))
            etPin_ans.setText(ans);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_done:
                onNext();
                break;
            case android.R.id.home:
                ((InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPin_ans
                        .getWindowToken(), 0);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNext() {
        String que = etPin.getText().toString().trim();
        if (TextUtils.isEmpty(que)) {
            etPin.setError(getResources().getString(R.string.enter_password_question));
            etPin.requestFocus();
            return;
        } else if (que.length() < 4) {
            etPin.setError(getResources().getString(R.string.question_minimum_characters));
            etPin.requestFocus();
            return;
        }

        String pin = etPin_ans.getText().toString().trim();
        if (TextUtils.isEmpty(pin)) {
            etPin_ans.setError(getResources().getString(R.string.enter_password_answer));
            etPin_ans.requestFocus();
            return;
        } else if (pin.length() < 4) {
            etPin_ans.setError(getResources().getString(R.string.answer_minimum_characters));
            etPin_ans.requestFocus();
            return;
        }

        Prefs.setStringPref(this, "PREF_SECURITY_QUESTION", que);
        Prefs.setStringPref(this, "PREF_SECURITY_ANSWER", pin);
        Prefs.setBooleanPref(this, "PREF_PASSWORD_RECOVERY_ENABLE", true);

        ((InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPin_ans
                .getWindowToken(), 0);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set_recovery, menu);
        return true;
    }

}
