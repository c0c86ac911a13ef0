/*
 * Keeps one shared holder of notifications grouped by their package_name. fetch reads every stored
 * notification from the repository and groups them in an RxJava map step on the io scheduler. On
 * the Android main thread it then stores the groups and passes them to an optional
 * IUpdatedListCallback. getAllNotificationList only reads that stored result, so it holds data
 * only after a fetch has succeeded.
 */
package com.q4u.notificationsaver.utils;

import android.util.Log;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppList {

    private static AppList mInstance;
    private final IRepository iRepository;
    /**
     * Null until the first successful fetch, then replaced whole by each later success.
     */
    private List<List<ItemEntity>> mListofAllNotificationsGroupedTogether;
    private static final String TAG = AppList.class.getName();

    private AppList(IRepository iRepository) {
        this.iRepository = iRepository;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static AppList get(IRepository iRepository) {
        // Only the first call's repository is used; later calls return the existing instance and
        // ignore their argument.
        mInstance = mInstance != null ? mInstance : new AppList(iRepository);
        return mInstance;
    }


    public void fetch(IUpdatedListCallback iUpdatedListCallback) {
        // The grouping runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess may touch the UI, and this class writes the cached field only from the main
        // thread.
        iRepository.fetchAllNotifications()
                .map(list -> {
                    Log.i(TAG, "prepareAllFragment: " + list.size());
                    // Items keep their repository order inside each group, but the groups come out
                    // in HashMap order, which is unspecified: for packages a, b, a the result is
                    // [[a1, a3], [b2]] or [[b2], [a1, a3]].
                    Map<String, List<ItemEntity>> listMap = new HashMap<>();
                    List<List<ItemEntity>> listList = new ArrayList<>();
                    for (ItemEntity itemEntity : list) {

                        if (listMap.containsKey(itemEntity.package_name)) {
                            List<ItemEntity> list1 = listMap.get(itemEntity.package_name);
                            list1.add(itemEntity);
                        } else {
                            List<ItemEntity> list1 = new ArrayList<>();
                            list1.add(itemEntity);
                            listMap.put(itemEntity.package_name, list1);
                        }
                    }

                    for (Map.Entry<String, List<ItemEntity>> set : listMap.entrySet()) {
                        Log.i(TAG, "prepareAllFragment: key = " + set.getKey() + " value = " + set.getValue().size());
                        listList.add(set.getValue());
                    }
                    return listList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<List<ItemEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "onSubscribe: ");
                    }

                    @Override
                    public void onSuccess(List<List<ItemEntity>> lists) {
                        Log.i(TAG, "onSuccess: " + lists.size());
                        mListofAllNotificationsGroupedTogether = lists;
                        if( iUpdatedListCallback != null )
                            iUpdatedListCallback.onListLoaded(lists);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged: the cached list keeps its previous value and
                        // the callback is not called.
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });


    }


    public List<List<ItemEntity>> getAllNotificationList() {

        // Before any successful fetch this returns a new empty list rather than null.
        return mListofAllNotificationsGroupedTogether == null ? new ArrayList<>() : mListofAllNotificationsGroupedTogether;
    }


}
