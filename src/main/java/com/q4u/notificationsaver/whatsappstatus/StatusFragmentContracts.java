package com.q4u.notificationsaver.whatsappstatus;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * The status screens and the presenter that lists WhatsApp's current statuses.
 */
public interface StatusFragmentContracts {
    interface StatusView {
        void loadStatus(ArrayList<File> statusFiles);
    }

    interface StatusPresenter {
        void start(Context context);
    }
}
