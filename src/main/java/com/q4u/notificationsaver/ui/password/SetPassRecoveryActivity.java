/*
 * Lets the user write a security question and answer for PIN recovery and saves them. onCreate
 * fills both fields from Prefs. The toolbar's done item runs onNext, which trims each field and
 * requires at least 4 characters in each. It then stores the question, the answer and the
 * recovery-enabled flag, hides the keyboard and closes.
 */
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

import app.adshandler.AHandler;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.utils.Prefs;

public class SetPassRecoveryActivity extends BaseActivity {

    private EditText etAnswer;
    private EditText etQuestion;
    private AHandler aHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        setUpToolBar("Password Recovery", true);

        // The status-bar colour call exists from Lollipop on; the translucent flag is cleared and
        // bar drawing enabled so the white colour takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorWhite));

        }

        // In this layout the question field uses the etv_pin id and the answer field uses
        // etv_pin_ans.
        etQuestion = findViewById(R.id.etv_pin);
        etAnswer = findViewById(R.id.etv_pin_ans);

        String ques = Prefs.getStringPref(this, Prefs.SETTINGS.PREF_SECURITY_QUESTION, "");
        String ans = Prefs.getStringPref(this, Prefs.SETTINGS.PREF_SECURITY_ANSWER, "");


        if (!TextUtils.isEmpty(ques)) {
            etQuestion.setText(ques);
            // Puts the cursor at the end of the prefilled question.
            etQuestion.setSelection(ques.length());
        }
        if (!TextUtils.isEmpty(ans))
            etAnswer.setText(ans);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // After onNext this breaks out and returns the superclass result.
            case R.id.action_done:
                onNext();
                break;
            case android.R.id.home:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etAnswer
                        .getWindowToken(), 0);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNext() {
        // Input is trimmed, so "  ab  " counts as 2 characters and fails the 4-character minimum.
        // The first field that fails gets the error and the focus.
        String que = etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(que)) {
            etQuestion.setError(getResources().getString(R.string.enter_password_question));
            etQuestion.requestFocus();
            return;
        } else if (que.length() < 4) {
            etQuestion.setError(getResources().getString(R.string.question_minimum_characters));
            etQuestion.requestFocus();
            return;
        }

        String answer = etAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            etAnswer.setError(getResources().getString(R.string.enter_password_answer));
            etAnswer.requestFocus();
            return;
        } else if (answer.length() < 4) {
            etAnswer.setError(getResources().getString(R.string.answer_minimum_characters));
            etAnswer.requestFocus();
            return;
        }

        // These three writes turn recovery on: PasswordPageActivity shows its forgot-PIN button
        // from the flag, and PassRecoveryFragment reads the question and answer.
        Prefs.setStringPref(this, Prefs.SETTINGS.PREF_SECURITY_QUESTION, que);
        Prefs.setStringPref(this, Prefs.SETTINGS.PREF_SECURITY_ANSWER, answer);
        Prefs.setBooleanPref(this, Prefs.SETTINGS.PREF_PASSWORD_RECOVERY_ENABLE, true);

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etAnswer
                .getWindowToken(), 0);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set_recovery, menu);
        return true;
    }

}
