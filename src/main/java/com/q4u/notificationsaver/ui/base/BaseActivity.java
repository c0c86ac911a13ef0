package com.q4u.notificationsaver.ui.base;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.q4u.notificationsaver.NotificationSaverApp;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.di.component.ApplicationComponent;

import app.adshandler.AHandler;

/**
 * Base of the app's screens: the Dagger graph, the toolbar, dialogs, toasts and ad slots.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Answers of the dialogs below; an editable dialog hands its text to onPositiveButton.
     */
    public interface DialogActionListner {
        void onPositiveButton(String... input);

        void onCancel();
    }

    public ApplicationComponent di() {
        return ((NotificationSaverApp) getApplication()).getApplicationComponent();
    }

    public void setUpToolBar(String title, boolean showBack) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showADialog(String message, String positive, String negative, DialogActionListner listener) {
        buildDialog(message, positive, negative, null, listener);
    }

    public void showEditableDialog(String message, String positive, String negative, DialogActionListner listener) {
        buildDialog(message, positive, negative, new EditText(this), listener);
    }

    private void buildDialog(String message, String positive, String negative, EditText input, DialogActionListner listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false);
        if (input != null) builder.setView(input);
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                if (input == null) listener.onPositiveButton();
                else listener.onPositiveButton(input.getText().toString());
            });
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, (dialog, which) -> listener.onCancel());
        }
        builder.show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void ads_bannerHeader(LinearLayout layout) {
        layout.removeAllViews();
        layout.addView(AHandler.getInstance().getBannerHeader(this));
    }

    public void ads_showFullAds() {
        AHandler.getInstance().showFullAds(this, false);
    }
}
