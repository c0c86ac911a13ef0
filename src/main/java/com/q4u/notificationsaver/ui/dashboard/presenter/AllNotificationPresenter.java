/*
 * Presenter for the all-notifications screen; it reads data through IRepository and reports
 * results to its view. Each query runs on the io scheduler and delivers on the Android main
 * thread. prepareNotificationData groups saved notifications by package and orders the groups by
 * the newest item in each. The delete methods call it again afterwards to refresh the list. Every
 * onError handler is empty and no subscription is kept, so a failed query leaves the view
 * unchanged and onCleared has nothing to dispose.
 */
package com.q4u.notificationsaver.ui.dashboard.presenter;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllNotificationPresenter implements AllNotificationContracts.Presenter {

    private static final String TAG = AllNotificationPresenter.class.getName();
    private final IRepository iRepository;
    private final AllNotificationContracts.View mView;


    public AllNotificationPresenter(AllNotificationContracts.View mView, IRepository iRepository) {
        this.mView = mView;

        this.iRepository = iRepository;
    }

    @Override
    public void prepareNotificationData() {
        iRepository.fetchAllNotifications()
                .map(new Function<List<ItemEntity>, List<List<ItemEntity>>>() {
                    @Override
                    public List<List<ItemEntity>> apply(List<ItemEntity> itemEntities) throws Exception {
                        /*
                         * Create hashmap which will have packageName as key, If list
                         * for that key exist then add current obj to that list
                         * else create new list for current packageName obj
                         * */
                        Map<String, List<ItemEntity>> map = new HashMap<>();
                        // Each package's list keeps the repository's order. For example, items A
                        // (package x), B (package y) and C (package x) give x:[A,C] and y:[B].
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
                            // One representative per package, picked by
                            // Constants.getMostRecentItemEntity, is used only to rank the
                            // packages.
                            ItemEntity mostRecent = Constants.getMostRecentItemEntity(currentEntryVal);
                            uniqueAppList.add(mostRecent);
                        }
                        // time holds a number as text, and parsing it gives numeric order, so
                        // "900" ranks below "1000". Comparing t2 to t1 sorts in descending order:
                        // times 300, 100, 200 become 300, 200, 100. A non-numeric time throws
                        // NumberFormatException and ends in the empty onError.
                        Collections.sort(uniqueAppList, (o1, o2) -> {
                            Long t1 = Long.parseLong(o1.time);
                            Long t2 = Long.parseLong(o2.time);
                            return t2.compareTo(t1);
                        });
                        // Looks each package's full list back up in the map, so the output holds
                        // every item and not just the representatives. An empty input gives an
                        // empty outer list.
                        List<List<ItemEntity>> groupedList = new ArrayList<>();
                        for (ItemEntity itemEntity : uniqueAppList) {
                            groupedList.add(map.get(itemEntity.package_name));
                        }
                        return groupedList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<List<ItemEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<List<ItemEntity>> groupedNotifications) {
                        // Runs on the main thread, so the view can update its widgets directly.
                        mView.updateList(groupedNotifications);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void fetchGroupAppsList() {
        iRepository.fetchAllGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<GroupEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<GroupEntity> groupEntityList) {
                        // Keyed by group id. Each value holds only the apps whose isChk is set, in
                        // the group's stored order.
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
                            // Every group gets an entry, an empty list when none of its apps is
                            // checked.
                            mMaps.put(groupEntityList.get(i).getGroupId(), list);
                        }
                        mView.onGroupAppListFetched(mMaps);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    public void deleteNotificationForPackage(String packageName) {
        System.out.println("AllNotificationPresenter.deleteNotificationForPackage :: "+packageName);
        iRepository.deleteNotificationForPackage(packageName);
        // Package names are compared ignoring case. For these two packages, a table of their own
        // is cleared as well as the shared notification rows.
        if (packageName.equalsIgnoreCase("com.whatsapp")) {
            iRepository.deleteWhatsAppTable();
        }
        if (packageName.equalsIgnoreCase("com.skype.raider")) {
            iRepository.deleteSkypeTable();
        }
        // Re-reads and re-groups all notifications so that the view drops the deleted package's
        // entry.
        prepareNotificationData();

    }
    @Override
    public void clearAllNotifications() {
        // Clears the shared notifications and both per-app tables, then reloads so the view shows
        // what remains.
        iRepository.clearAllNotifications();
        iRepository.deleteWhatsAppTable();
        iRepository.deleteSkypeTable();
        prepareNotificationData();
    }

    @Override
    public void checkIfAnyNotificationIsSaved() {
        iRepository.fetchAllNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ItemEntity> itemEntities) {
                        // An empty result means there is nothing to delete, so the view is told
                        // the database is empty instead of being asked to confirm.
                        if (itemEntities.size() == 0) {
                            mView.dbIsEmpty();
                        } else {
                            mView.showDeletePrompt();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void onCleared() {
    }

    /**
     * Orders two lists by comparing the time strings of their items pair by pair; if one list is a
     * prefix of the other, the shorter comes first. Here time is compared as text, not parsed. For
     * example, ["5","7"] vs ["5","8"] is negative, and ["5"] vs ["5","6"] is negative because of
     * size.
     */
    private class TimeComporator implements Comparator<List<ItemEntity>> {
        @Override
        public int compare(List<ItemEntity> list1, List<ItemEntity> list2) {

            for (int i = 0;
                 i < Math.min(list1.size(), list2.size());
                 i++) {
                int r = list1.get(i).time.compareTo(list2.get(i).time);
                if (r != 0) {
                    return r;
                }
            }

            return Integer.compare(list1.size(), list2.size());
        }
    }
}
