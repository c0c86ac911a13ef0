/*
 * Asks the stored security question and, on a correct answer, lets the user set a new PIN.
 * PasswordPageActivity adds it to its container. onViewCreated installs the toolbar, shows the
 * question from Prefs, and wires the keyboard's done key and the back key. onNext checks the
 * answer against the stored one, then starts ChangePasswordActivity and finishes the host
 * activity. Back or up pops the fragment and hides the keyboard.
 */
package com.q4u.notificationsaver.ui.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.utils.Prefs;

public class PassRecoveryFragment extends Fragment {

    private EditText etAnswer;
    private TextView tv_msg_ans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onCreateOptionsMenu below to be called, which adds the done item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_recovery, container, false);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The host must be an AppCompatActivity; the fragment's own toolbar replaces the host's
        // action bar.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etAnswer = view.findViewById(R.id.etv_pin_ans);
        tv_msg_ans = view.findViewById(R.id.tv_msg_ans);
        // Shows the saved question, or an empty label if none was set.
        tv_msg_ans.setText(Prefs.getStringPref(getContext(), Prefs.SETTINGS.PREF_SECURITY_QUESTION, ""));


        etAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_NULL covers an Enter key press from a hardware keyboard; IME_ACTION_DONE
                // covers the soft keyboard's done key.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    onNext();
                    return true;
                }
                return false;
            }
        });

        etAnswer.setFocusableInTouchMode(true);
        etAnswer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each back press once, not on both the down and
                // up events.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    finishFragment();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finishFragment();
                return true;
            // With no break or return, onNext is followed by a fall-through to the superclass
            // call.
            case R.id.menu_next:
                onNext();
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishFragment() {
        // Pops the top back-stack entry of the host's fragment manager, which removes this
        // fragment when it was added with addToBackStack.
        getActivity().getSupportFragmentManager().popBackStack();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etAnswer
                .getWindowToken(), 0);
    }

    private void onNext() {
        String answer = etAnswer.getText().toString();
        // The answer must be non-empty and at least 4 characters long before it is compared.
        if (TextUtils.isEmpty(answer)) {
            etAnswer.setError(getResources().getString(R.string.enter_password_answer));
            return;
        } else if (answer.length() < 4) {
            etAnswer.setError(getResources().getString(R.string.answer_minimum_characters));
            return;
        }
        // Compared exactly, case-sensitive and without trimming. If no answer was ever stored, the
        // empty default can't match, because empty input was rejected above.
        if (!answer.equals(Prefs.getStringPref(getContext(), Prefs.SETTINGS.PREF_SECURITY_ANSWER, ""))) {
            etAnswer.setError(getResources().getString(R.string.wrong_answer));
            return;
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etAnswer.getWindowToken(), 0);
        // Finishing the host removes the lock screen, so backing out of the PIN change does not
        // return to it.
        startActivity(new Intent(getContext(), ChangePasswordActivity.class));
        getActivity().finish();

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cml_change_password, menu);
        // The menu item is retitled with the done string for this screen.
        menu.findItem(R.id.menu_next).setTitle(getResources().getString(R.string.done));
    }

}
