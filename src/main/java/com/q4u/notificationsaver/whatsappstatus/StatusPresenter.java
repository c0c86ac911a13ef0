package com.q4u.notificationsaver.whatsappstatus;

import android.content.Context;
import android.os.Environment;

import com.q4u.notificationsaver.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the images and videos in WhatsApp's status folder, newest first, off the main thread.
 */
public class StatusPresenter implements StatusFragmentContracts.StatusPresenter {
    public static final String WHATSAPP_STATUS_PATH = "/WhatsApp/Media/.Statuses/";
    private final StatusFragmentContracts.StatusView mView;

    public StatusPresenter(StatusFragmentContracts.StatusView view) {
        mView = view;
    }

    @Override
    public void start(Context context) {
        Single.fromCallable(StatusPresenter::listStatusFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::loadStatus, Throwable::printStackTrace);
    }

    private static ArrayList<File> listStatusFiles() {
        ArrayList<File> statusFiles = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), WHATSAPP_STATUS_PATH).listFiles();
        if (files == null) return statusFiles;
        for (File file : files) {
            if (file.getName().endsWith(Constants.IS_IMAGE) || file.getName().endsWith(Constants.IS_VIDEO)) {
                statusFiles.add(file);
            }
        }
        Collections.sort(statusFiles, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        return statusFiles;
    }
}
