/*
 * Loads the saved notifications for one package and delivers them to the detail view, newest
 * first. loadAllNotificationsFor queries the repository on the IO scheduler and switches to the
 * main thread. It then sorts the result by time and calls onNotificationsLoaded with the caller's
 * flag.
 */
package com.q4u.notificationsaver.ui.notification_detail.presenter;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class NotificationDetailPresenter implements NotificationDetailsContracts.Presenter {

    private final NotificationDetailsContracts.View mView;
    private final IRepository iRepository;
    private static final String TAG = NotificationDetailPresenter.class.getName();

    public NotificationDetailPresenter(NotificationDetailsContracts.View view, IRepository iRepository) {
        this.mView = view;
        this.iRepository = iRepository;

    }

    @Override
    public void onCleared() {

    }

    @Override
    public void loadAllNotificationsFor(String packageName, boolean isAllNotificationsDeleted ) {
        // The query runs on an IO thread, while onSuccess runs on the Android main thread, where
        // the view may touch its widgets.
        iRepository
                .fetchallNotificationByPackageName(packageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<ItemEntity> items) {
                        // Descending order by parsed epoch millis: items at 1000, 3000 and 2000
                        // end up as 3000, 2000, 1000. A null or non-numeric time makes parseLong
                        // throw inside onSuccess.
                        Collections.sort(items, (o1, o2) -> {
                            Long t1 = Long.parseLong(o1.time);
                            Long t2 = Long.parseLong(o2.time);
                            return t2.compareTo(t1);
                        });

                        // The flag is not read here; it is handed on unchanged for the view to act
                        // on.
                        mView.onNotificationsLoaded(items,isAllNotificationsDeleted);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

}
