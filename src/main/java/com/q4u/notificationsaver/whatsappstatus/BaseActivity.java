package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;
import android.view.View;

import app.adshandler.AHandler;

/**
 * Base of the status player: sets the screen's layout and lets it set itself up.
 */
public abstract class BaseActivity extends com.q4u.notificationsaver.ui.base.BaseActivity {

    public abstract int getLayoutID();

    public abstract void initialize();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initialize, so views can be found there.
        setContentView(getLayoutID());
        initialize();
    }

    public View getBanner() {
        // The banner view comes from the ads handler, and the screen places it.
        return AHandler.getInstance().getBannerHeader(this);
    }
}
