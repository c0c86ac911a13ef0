package com.q4u.notificationsaver.ui.password;

import android.annotation.SuppressLint;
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

    private EditText etPin_ans;
    private TextView tv_msg_ans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etPin_ans = view.findViewById(R.id.etv_pin_ans);
        tv_msg_ans = view.findViewById(R.id.tv_msg_ans);
        tv_msg_ans.setText("" + Prefs.getStringPref(getContext(), "PREF_SECURITY_QUESTION", ""));


        etPin_ans.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    onNext();
                    return true;
                }
                return false;
            }
        });

        etPin_ans.setFocusableInTouchMode(true);
        etPin_ans.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    finshFragment();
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
                finshFragment();
                return true;
            case R.id.menu_next:
                onNext();
        }
        return super.onOptionsItemSelected(item);
    }

    private void finshFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPin_ans
                .getWindowToken(), 0);
    }

    private void onNext() {
        String pin = etPin_ans.getText().toString();
        if (TextUtils.isEmpty(pin)) {
            etPin_ans.setError(getResources().getString(R.string.enter_password_answer));
            return;
        } else if (pin.length() < 4) {
            etPin_ans.setError(getResources().getString(R.string.answer_minimum_characters));
            return;
        }
        if (!pin.equals(Prefs.getStringPref(getContext(), "PREF_SECURITY_ANSWER", ""))) {
            etPin_ans.setError(getResources().getString(R.string.wrong_answer));
            return;
        }
        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPin_ans.getWindowToken(), 0);
        startActivity(new Intent(getContext(), ChangePasswordActivity.class));
        getActivity().finish();

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cml_change_password, menu);
        menu.findItem(R.id.menu_next).setTitle(getResources().getString(R.string.done));
    }

}
