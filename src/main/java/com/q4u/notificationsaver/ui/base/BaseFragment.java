package com.q4u.notificationsaver.ui.base;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.q4u.notificationsaver.di.component.ApplicationComponent;

/**
 * Base of the app's fragments: the helpers of BaseActivity, through the fragment's activity.
 */
public class BaseFragment extends Fragment {

    private BaseActivity base() {
        return (BaseActivity) getActivity();
    }

    public ApplicationComponent di() {
        return base().di();
    }

    /**
     * A fragment's toolbar shows the title in its own toolbar_title, so the bar leaves out its
     * own.
     */
    public void setUpToolBar(String title, boolean showBack) {
        base().setUpToolBar(title, showBack);
        base().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void showADialog(String message, String positive, String negative, BaseActivity.DialogActionListner listener) {
        base().showADialog(message, positive, negative, listener);
    }

    public void showEditableDialog(String message, String positive, String negative, BaseActivity.DialogActionListner listener) {
        base().showEditableDialog(message, positive, negative, listener);
    }

    public void showToast(String message) {
        base().showToast(message);
    }

    public void ads_bannerHeader(LinearLayout layout) {
        base().ads_bannerHeader(layout);
    }

    public void ads_showFullAds() {
        base().ads_showFullAds();
    }
}
