/*
 * Drives the manage-groups screen: it reads all groups for the view, creates a new group holding
 * every installed app unchecked, and deletes groups by id or by name. Group fetches and creation
 * run on RxJava io threads. Fetch results reach the view on the main thread, while creation
 * reports from an io thread. Creation chains three reads: the row count, the installed app list,
 * then all stored groups to pick a free id. Errors from any of these streams are dropped without
 * telling the view.
 */
package com.q4u.notificationsaver.ui.manage_groups.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageGroupPresenter implements ManageGroupContracts.Presenter {

    private final ManageGroupContracts.View mView;
    private IRepository iRepository;

    /**
     * Log tag used by deleteGroupWithName.
     */
    private static final String TAG = ManageGroupPresenter.class.getName();

    public ManageGroupPresenter(ManageGroupContracts.View mView, IRepository iRepository) {
        this.mView = mView;
        this.iRepository = iRepository;
    }

    @Override
    public void onCleared() {

    }

    @Override
    public void fetchGroups() {
        // The view gets the groups first, then a second callback with their checked apps.
        iRepository.fetchAllGroups().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<GroupEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<GroupEntity> groups) {
                mView.onGroupsFetched(groups);

                // Keyed by group name, so two groups sharing a name leave only the later group's
                // checked apps in the map.
                Map<String,List<GroupList>> checkedApps = new HashMap<>();
                Log.d("ManageGroupPresenter","Hello onSuccess list size test all>>> "+checkedApps.size());
                for(int i=0; i<groups.size(); i++) {
                    ArrayList<GroupList> data = groups.get(i).getGroupItems();

                    List<GroupList> finalData = new ArrayList<>();
                    // Only items with isChk set are copied; the group's own list is left
                    // unchanged.
                    for (GroupList d:data){
                        if(d.isChk){
                            finalData.add(d);
                        }
                    }
                    // Every group gets an entry, an empty list when none of its apps is checked.
                    checkedApps.put(groups.get(i).getGroupName(),finalData);

                }
                mView.onCheckAppsFetched(checkedApps);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void createCustomGroup(String groupName, PackageManager packageManager) {
        // The new group's id is the row count, or one past the largest stored id when a deleted
        // group left a gap. For example, with 3 groups stored as "0", "1" and "2" the new id is "3".
        iRepository.getGroupRowCount().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Integer rowCount) {
                // The installed app list is built inside its own Single, subscribed on an io
                // thread, and only this stream's success continues creation.
                Single.create((SingleOnSubscribe<List<WhiteListApp>>) emitter -> {
                    List<WhiteListApp> appList = new ArrayList<>();
                    // An app whose label can't be read is skipped, so one bad entry does not fail
                    // the whole list.
                    for (ApplicationInfo applicationInfo: Constants.getAllInstalledApplications(packageManager)){
                        try {
                            WhiteListApp w = new WhiteListApp();
                            w.packageName=applicationInfo.packageName;
                            w.name=packageManager.getApplicationLabel(applicationInfo).toString();
                            appList.add(w);
                        } catch (Exception e){
                        }
                    }
                    emitter.onSuccess(appList);
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver<List<WhiteListApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<WhiteListApp> whiteLists) {
                        Log.d("ManageGroupPresenter","Hello onSuccess list size test>>> "+whiteLists.size()+" "+rowCount);
                        GroupEntity group = new GroupEntity();
                        // The scan below raises the row count past any stored id; with ids "0" and
                        // "2" the count 2 becomes max(2, 1) = 2, then max(2, 3) = 3, so the new id
                        // is "3".
                        int newID = rowCount;
                        // blockingGet waits on this io thread for the stored groups, and every
                        // stored id must parse as an integer for the scan.
                        for (GroupEntity stored : iRepository.fetchAllGroups().blockingGet()) {
                            newID = Math.max(newID, Integer.parseInt(stored.getGroupId()) + 1);
                        }
                        group.setGroupId(Integer.toString(newID));
                        group.setGroupName(groupName);
                        ArrayList<GroupList> data = new ArrayList<>();
                        for(WhiteListApp w: whiteLists){
                            GroupList g = new GroupList();
                            Log.d("ManageGroupPresenter","Hello onSuccess app id name  "+w.packageName);
                            g.name=w.name;
                            g.packageName=w.packageName;
                            // Every app starts unchecked, so the new group's entry in the
                            // checked-apps map built by fetchGroups is empty.
                            g.isChk=false;
                            data.add(g);
                        }
                        group.setGroupItems(data);
                        iRepository.insertGroups(group);
                        // The view is told once the insert call returns, from the io thread this
                        // callback runs on.
                        mView.onNewGroupCreated(group);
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

    @Override
    public void deleteGroupWithID(String id) {
        // The view is notified right after the repository call, without waiting for or checking
        // any result.
        iRepository.deleteGroup(id);
        mView.onGroupDeleted();
    }

    @Override
    public void deleteGroupWithName(String name) {
        Log.i(TAG, "deleteGroupWithName: "+name);
        iRepository.deleteGroupByName(name);
        mView.onGroupDeleted();
    }
}
