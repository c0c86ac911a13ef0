/*
 * Builds the Emails dashboard list. It reads the stored JSON for the group named "Emails", parses
 * it into GroupList entries and loads the notifications of each checked package. It then hands the
 * view one list per package. Every package fetch appends to one list shared by the callbacks of
 * that prepare call. After each fetch, everything gathered so far is regrouped and sent, so the
 * view gets a growing list once per checked package. All subscriptions go into one
 * CompositeDisposable that onCleared empties.
 */
package com.q4u.notificationsaver.ui.dashboard.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailPresenter implements EmailContracts.Presenter {
    private static final String TAG = EmailPresenter.class.getName();
    private final EmailContracts.View mView;
    /**
     * Holds the disposables of every chain, nested ones included, so onCleared can cancel them
     * together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final IRepository iRepository;
    private final Gson gson;

    public EmailPresenter(EmailContracts.View mDashboardView, IRepository iRepository, Gson gson) {
        this.mView = mDashboardView;
        this.iRepository = iRepository;
        this.gson = gson;
    }



    /**
     * Starts the load and returns at once; data arrives later through mView.updateList. A second
     * call while one is running starts an independent set of chains with its own accumulated list,
     * and both may update the view.
     */
    @Override
    public void prepareEmailFragment() {
        // The read runs on the io scheduler and the result comes back on the main thread, where
        // the nested fetches are started.
        iRepository.fetchAppsOfGroupsByGroupName("Emails")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i(TAG, "onViewCreated: 002" );
                      List<GroupList>   group_lists = Constants.deserializeJson(s, gson);
                        // Captured by every package callback of this call. With two packages
                        // checked, the first success holds one package's items and the second
                        // holds both.
                        List<ItemEntity> finalList = new ArrayList<>();
                        // Only entries with isChk set are fetched. If none is checked, updateList
                        // is never called for this load. A package listed twice among the checked
                        // entries has its notifications fetched and appended twice.
                        for (GroupList groupList : group_lists) {
                              if(groupList.isChk){
                                  Log.i(TAG, "onViewCreated: 003 "+groupList.packageName );
                                // Each package is queried separately, so results may complete in
                                // any order, and finalList follows completion order.
                                iRepository.fetchallNotificationByPackageName(groupList.packageName)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SingleObserver<List<ItemEntity>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                mDisposables.add(d);
                                            }

                                            @Override
                                            public void onSuccess(List<ItemEntity> appNotifications) {

                                                Log.i(TAG, "onViewCreated: 004 "+appNotifications.size() );
                                                // Runs on the main thread like the other callbacks
                                                // here, so appends from different packages do not
                                                // overlap.
                                                finalList.addAll(appNotifications);

                                                Log.i(TAG, "onViewCreated: 005 "+finalList.size() );

                                                // With no subscribeOn, the map runs right here on
                                                // the main thread during subscribe, over finalList
                                                // as it stands now. The result is then posted back
                                                // to the main thread.
                                                Single.just(finalList)
                                                        .map(itemEntities -> {
                                                            // group by package, packages ordered by their newest notification
                                                            Map<String, List<ItemEntity>> pckgMap = new HashMap<>();
                                                            // Items keep their finalList order inside each
                                                            // package list. Example: A(x, 100), B(y, 300), C(x,
                                                            // 200) give x -> [A, C] and y -> [B].
                                                            for (ItemEntity item : itemEntities) {
                                                                if (pckgMap.containsKey(item.package_name)) {
                                                                    pckgMap.get(item.package_name).add(item);
                                                                } else {
                                                                    List<ItemEntity> pckgList = new ArrayList<>();
                                                                    pckgList.add(item);
                                                                    pckgMap.put(item.package_name, pckgList);
                                                                }
                                                            }

                                                            List<ItemEntity> recentPkgList = new ArrayList<>();


                                                            // One entry per package comes from
                                                            // Constants.getMostRecentItemEntity. The map's
                                                            // iteration order is unspecified, so only the sort
                                                            // below fixes the order.
                                                            for (Map.Entry<String, List<ItemEntity>> pckg : pckgMap.entrySet()) {
                                                                recentPkgList.add(Constants.getMostRecentItemEntity(pckg.getValue()));
                                                            }

                                                            // Sorts by that entry's time parsed as a long,
                                                            // largest first. In the example, if the picks are C
                                                            // (200) and B (300), B comes first. Equal times keep
                                                            // map order because Collections.sort is stable. A
                                                            // time that is not a decimal long makes parseLong
                                                            // throw and ends the chain in the empty onError,
                                                            // with no update.
                                                            Collections.sort(recentPkgList, (first, second) -> {
                                                                Long tsA = Long.parseLong(first.time);
                                                                Long tsB = Long.parseLong(second.time);
                                                                return Long.valueOf(tsB).compareTo(tsA);
                                                            });

                                                            // Swaps each chosen entry for its whole package
                                                            // list, giving [[B], [A, C]] in the example.
                                                            List<List<ItemEntity>> dataList = new ArrayList<>();
                                                            for (ItemEntity item : recentPkgList) {
                                                                dataList.add(pckgMap.get(item.package_name));
                                                            }

                                                            return dataList;
                                                        })
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new SingleObserver<List<List<ItemEntity>>>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {
                                                                mDisposables.add(d);
                                                            }

                                                            @Override
                                                            public void onSuccess(List<List<ItemEntity>> groupList) {

                                                                // Gets the full regrouped data each time, not only
                                                                // the package just fetched.
                                                                mView.updateList(groupList);

                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {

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

    /**
     * Loads all groups and gives the view a map from group id to that group's checked entries; it
     * runs independently of prepareEmailFragment.
     */
    @Override
    public void fetchGroupAppsList() {

        iRepository.fetchAllGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<GroupEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<GroupEntity> groupEntities) {

                        // A group with nothing checked still maps to an empty list, and an empty
                        // group list still yields an empty map that is passed to the view.
                        Map<String,List<GroupList>> hashMap = new HashMap<>();

                        for(int i = 0; i<groupEntities.size(); i++){

                            ArrayList<GroupList> groupLists = groupEntities.get(i).getGroupItems();
                            List<GroupList> list = new ArrayList<>();
                            for(GroupList groupList : groupLists){
                                if(groupList.isChk){
                                    list.add(groupList);
                                }
                            }
                            // A repeated group id overwrites its earlier entry.
                            hashMap.put(groupEntities.get(i).getGroupId(),list);


                        }
                        mView.onGroupAppListFetched(hashMap);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * clear disposes every tracked subscription, so pending results stop reaching the view, and
     * leaves the container usable for later loads.
     */
    @Override
    public void onCleared() {
        mDisposables.clear();
    }

    /**
     * packageName must not be null, since equalsIgnoreCase is called on it. Matching ignores case,
     * so "COM.WHATSAPP" also clears the WhatsApp table.
     */
    @Override
    public void deleteNotificationForPackage(String packageName) {
        System.out.println("AllNotificationPresenter.deleteNotificationForPackage :: " + packageName);
        iRepository.deleteNotificationForPackage(packageName);
        if (packageName.equalsIgnoreCase("com.whatsapp")) {
            iRepository.deleteWhatsAppTable();

        }
        if (packageName.equalsIgnoreCase("com.skype.raider")) {
            iRepository.deleteSkypeTable();
        }
        // Reloads so the view reflects the deletion. Whether the delete is done before the new
        // queries read depends on how the repository carries it out.
        prepareEmailFragment();
    }
}
