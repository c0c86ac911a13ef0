/*
 * Presenter for a per-group notifications screen. It looks up a group's saved app list, queries
 * the notifications of each checked app, and pushes a grouped, newest-first list to the view after
 * each app's result arrives. Three subscriptions are nested: the group lookup runs and delivers on
 * io threads; each per-app query delivers on the main thread into one shared list; a regrouping
 * Observable then emits to the view on the main thread. Every subscription is added to
 * mDisposables, which onCleared clears so that pending results stop reaching the view.
 * deleteNotificationForPackage removes a package's data and runs the group load again.
 */
package com.q4u.notificationsaver.ui.dashboard.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFragmentPresenter implements DynamicFragmentContract.Presenter {

    private static final String TAG = DynamicFragmentPresenter.class.getName();
    private final IRepository iRepository;
    private final DynamicFragmentContract.View mView;
    /**
     * Holds every subscription this presenter starts. clear disposes them but leaves the container
     * usable, so new loads can still be added after onCleared.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public DynamicFragmentPresenter(DynamicFragmentContract.View mView, IRepository iRepository) {
        this.mView = mView;
        this.iRepository = iRepository;
    }

    @Override
    public void fetchAllNotificationsForGroup(String groupName) {


        iRepository.fetchAppsOfGroupsByGroupName(groupName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onSuccess(String groupListString) {
                        Log.i(TAG, "Data Logs 001: gID = " + groupName);
                        // The group's app list arrives as a JSON string and is parsed here, with a
                        // new Gson on each call.
                        List<GroupList> groupLists = Constants.deserializeJson(groupListString, new Gson());

                        Log.i(TAG, "Data Logs 002: " + groupLists.size());
                        // Shared by every app query below; each result is added to it on the main
                        // thread, so later emissions include all earlier apps' items.
                        List<ItemEntity> groupNotifications = new ArrayList<>();
                        for (GroupList groupList : groupLists) {
                            // Only checked apps are queried. A group with none checked starts no
                            // query and never calls updateList, so the view keeps whatever it
                            // showed before.
                            if (groupList.isChk) {
                                Log.i(TAG, "Data Logs 003: " + groupList.name);


                                // One query per checked app, all started at once. Their results
                                // can arrive in any order, so the app order in groupNotifications
                                // follows arrival, not the group's list.
                                iRepository.fetchallNotificationByPackageName(groupList.packageName)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SingleObserver<List<ItemEntity>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mDisposables.add(d);
                                    }

                                    @Override
                                    public void onSuccess(List<ItemEntity> itemEntities) {
                                        // The results arrive one at a time on the main thread,
                                        // which also groups them, so each update holds every
                                        // result so far.
                                        groupNotifications.addAll(itemEntities);
                                        Log.i(TAG, "Data Logs 004: " + groupNotifications.size());

                                        // fromArray with a single argument emits the whole list as
                                        // one item, and there is no subscribeOn, so the map runs
                                        // once per app result on the main thread. For example,
                                        // apps X then Y give two updates: the first with X's rows,
                                        // the second with X's and Y's.
                                        Observable.fromArray(groupNotifications)
                                                .map(new Function<List<ItemEntity>, List<List<ItemEntity>>>() {
                                                    @Override
                                                    public List<List<ItemEntity>> apply(List<ItemEntity> itemEntities) throws Exception {
                                                        // Same grouping as
                                                        // AllNotificationPresenter.prepareNotificationData:
                                                        // one list per package, with each list in arrival
                                                        // order.
                                                        Map<String, List<ItemEntity>> map = new HashMap<>();
                                                        for (ItemEntity itemEntity : itemEntities) {
                                                            if (map.containsKey(itemEntity.package_name)) {
                                                                map.get(itemEntity.package_name).add(itemEntity);
                                                            } else {
                                                                List<ItemEntity> listItem = new ArrayList<>();
                                                                listItem.add(itemEntity);
                                                                map.put(itemEntity.package_name, listItem);
                                                            }
                                                        }
                                                        /*
                                                         * now we have hashmap{key:packageName,value:List<ItemEntity>}
                                                          now we need the most recent item from every list
                                                         * */
                                                        List<ItemEntity> uniqueAppList = new ArrayList<>();
                                                        for (Map.Entry<String, List<ItemEntity>> entry : map.entrySet()) {
                                                            List<ItemEntity> currentEntryVal = entry.getValue();
                                                            ItemEntity mostRecent = Constants.getMostRecentItemEntity(currentEntryVal);
                                                            uniqueAppList.add(mostRecent);
                                                        }
                                                        // Descending by parsed time, so the app with the
                                                        // newest item comes first. A non-numeric time throws
                                                        // inside map and reaches the empty onError, and that
                                                        // update is skipped.
                                                        Collections.sort(uniqueAppList, (o1, o2) -> {
                                                            Long t1 = Long.parseLong(o1.time);
                                                            Long t2 = Long.parseLong(o2.time);
                                                            return t2.compareTo(t1);
                                                        });
                                                        List<List<ItemEntity>> groupedList = new ArrayList<>();
                                                        for (ItemEntity itemEntity : uniqueAppList) {
                                                            groupedList.add(map.get(itemEntity.package_name));
                                                        }
                                                        return groupedList;
                                                    }
                                                })
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<List<List<ItemEntity>>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        // Added with the other subscriptions so that
                                                        // onCleared also stops this one.
                                                        mDisposables.add(d);
                                                    }

                                                    @Override
                                                    public void onNext(List<List<ItemEntity>> lists) {
                                                        // Called once per app result; each call carries the
                                                        // complete grouping built so far.
                                                        mView.updateList(lists);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void fetchGroupAppsList(String groupName) {
        iRepository.fetchAllGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<GroupEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<GroupEntity> groupEntityList) {
                        // Keyed by group name, whereas AllNotificationPresenter keys by group id.
                        // Values hold only checked apps.
                        Map<String, List<GroupList>> mMaps = new HashMap<>();
                        List<GroupList> list;
                        for (int i = 0; i < groupEntityList.size(); i++) {
                            ArrayList<GroupList> mArList = groupEntityList.get(i).getGroupItems();
                            list = new ArrayList<>();
                            for (GroupList appsStatus : mArList) {
                                if (appsStatus.isChk) {
                                    list.add(appsStatus);
                                }
                            }
                            mMaps.put(groupEntityList.get(i).getGroupName(), list);
                        }
                        // Passes the requested name on unchanged so the view can pick its own
                        // group's entry. The name is not checked against the map's keys.
                        mView.onGroupAppListFetched(mMaps,groupName);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    public void deleteNotificationForPackage(String packageName,String groupName) {
        System.out.println("AllNotificationPresenter.deleteNotificationForPackage :: "+packageName);
        iRepository.deleteNotificationForPackage(packageName);
        if (packageName.equalsIgnoreCase("com.whatsapp")) {
            iRepository.deleteWhatsAppTable();
        }
        if (packageName.equalsIgnoreCase("com.skype.raider")) {
            iRepository.deleteSkypeTable();
        }
        // Reloads the group. That call builds a new groupNotifications list, so rows from earlier
        // loads are not carried over.
        fetchAllNotificationsForGroup(groupName);

    }

    @Override
    public void onCleared() {
        // Disposes every subscription added so far, including the nested per-app and regrouping
        // ones. Their callbacks then stop, so no further updateList calls come from them.
        mDisposables.clear();
    }


}
