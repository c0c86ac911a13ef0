package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseActivity;

/**
 * Asks whether to delete; RESULT_OK tells the caller to delete its file.
 */
public class ChatMessageDeleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showADialog(getString(R.string.delete_this_file), getString(R.string.delete), getString(R.string.cancel),
                new DialogActionListner() {
                    @Override
                    public void onPositiveButton(String... input) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }
}
