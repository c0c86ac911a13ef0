/*
 * Loads, rebuilds and bulk-updates the stored list of apps for the whitelist screen and seeds
 * notification groups, running repository and package-manager work on io threads. Every list
 * handed to refreshAdapter passes through sortForList first, so checked apps come first and each
 * part is in case-insensitive name order. queryResolverForInstalledApplications saves one row per
 * installed app and then reads the table back, while markPackageWhiteList and
 * unmarkPackageWhiteList read the table and pass it to updatePackageStatus, which sets one isChk
 * value on every row, saves and reloads. Where a flow calls showProgress, its success and error
 * paths call hideProgress. No subscription is kept, and the presenter holds only the view and
 * repository.
 */
package com.q4u.notificationsaver.ui.whiteListapps.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.ui.whiteListapps.contract.WhiteListContracts;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhiteListPresenter implements WhiteListContracts.Presenter {
    private final WhiteListContracts.View mView;
    private final IRepository iRepository;

    public WhiteListPresenter(WhiteListContracts.View view, IRepository iRepository) {
        this.mView = view;
        this.iRepository = iRepository;
    }

    /**
     * No disposables are held, so there is nothing to release when the screen is cleared.
     */
    @Override
    public void onCleared() {

    }


    /**
     * Fetches the list of whitelistApp from room.
     */
    @Override
    public void queryRoomForInstalledApplication() {
        // Sorting and logging run in map on the io thread, so the main thread gets a ready list.
        iRepository.fetchWhiteNotification()
                .map(list -> {
                    sortForList(list);

                    // Logs each package name in sorted order.
                    for(int i=0; i<list.size();i++){
                        Log.d("WhiteListPresenter", "Hello queryRoomForInstalledApplication check noti list>>>>  "+list.get(i).packageName);

                    }
                    return list;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<WhiteListApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the query is subscribed; both outcomes below hide it.
                        mView.showProgress();
                    }

                    @Override
                    public void onSuccess(List<WhiteListApp> whiteListApps) {
                        mView.refreshAdapter(whiteListApps);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.somethingWentWrong();
                    }
                });
    }

    @Override
    public void queryResolverForInstalledApplications(PackageManager packageManager) {


        // Emits one WhiteListApp per installed app from an io thread and completes once the loop
        // ends.
        Observable.<WhiteListApp>create(emitter -> {
            List<ApplicationInfo> packages = Constants.getAllInstalledApplications(packageManager);
            for (ApplicationInfo packageInfo : packages) {
                // An exception while building one entry, such as a failed label lookup, drops only
                // that app and the loop goes on.
                try {
                    WhiteListApp whiteListApp = new WhiteListApp();
                    whiteListApp.packageName = packageInfo.packageName;
                    whiteListApp.name = packageManager.getApplicationLabel(packageInfo).toString();
                    // Rows start checked; an app is unchecked when any entry of WHITELISTED_APPS
                    // contains its package name as a substring, so a package "a.b" is unchecked by
                    // an entry "a.b" or "a.bc".
                    whiteListApp.isChk = true;
                    for (String packageName : Constants.WHITELISTED_APPS) {
                        if (packageName.contains(packageInfo.packageName))
                            whiteListApp.isChk = false;
                    }
                    emitter.onNext(whiteListApp);
                } catch (Exception e) {
                }
            }
            // Completing only after the loop lets onComplete start the reload once every app was
            // emitted.
            emitter.onComplete();
        })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WhiteListApp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showProgress();
                    }

                    @Override
                    public void onNext(WhiteListApp whiteListApp) {
                        // Runs on the main thread because of observeOn, one insert per emitted
                        // app.
                        iRepository.insertWhiteList(whiteListApp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.somethingWentWrong();
                    }

                    @Override
                    public void onComplete() {
                        // Reads the table back only after every emitted app was handed to
                        // insertWhiteList, then sorts it and gives it to the view.
                        iRepository.fetchWhiteNotification()
                                .map(WhiteListPresenter::sortForList)

                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<List<WhiteListApp>>() {
                                    // Left empty because the outer onSubscribe already showed
                                    // progress; the callbacks below hide it.
                                    @Override
                                    public void onSubscribe(Disposable d) {


                                    }

                                    @Override
                                    public void onSuccess(List<WhiteListApp> whiteListApps) {
                                        mView.refreshAdapter(whiteListApps);
                                        mView.hideProgress();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mView.hideProgress();
                                        mView.somethingWentWrong();
                                    }
                                });

                    }
                });
    }

    @Override
    public void markPackageWhiteList() {
        // Reads all stored rows and then marks every one of them checked through
        // updatePackageStatus.
        iRepository.fetchWhiteNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<WhiteListApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<WhiteListApp> whiteListApps) {
                        // Delivered on the main thread; updatePackageStatus goes back to io for
                        // the saves.
                        updatePackageStatus(whiteListApps, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.somethingWentWrong();
                    }
                });
    }

    @Override
    public void unmarkPackageWhiteList() {
        // Same flow as markPackageWhiteList with false, but the fetched list arrives on an io
        // thread; updatePackageStatus moves its view calls to the main thread itself.
        iRepository.fetchWhiteNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<WhiteListApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<WhiteListApp> whiteListApps) {
                        updatePackageStatus(whiteListApps, false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sorts by name ignoring case, then moves checked apps to the front; the second sort is
     * stable, so both parts keep their name order.
     */
    private static List<WhiteListApp> sortForList(List<WhiteListApp> list) {
        Collections.sort(list,
                (whiteListApp, whiteListApp2)
                        -> whiteListApp.name.compareToIgnoreCase(
                        whiteListApp2.name));
        // Boolean.compare with the arguments swapped puts true first: [b unchecked, A checked, c
        // checked] becomes A, b, c after the name sort and A, c, b after this one.
        Collections.sort(list, (whiteListApp, whiteListApp2)
                -> Boolean.compare(whiteListApp2.isChk, whiteListApp.isChk));
        // Sorts in place and returns the same list, which lets it serve as a map function.
        return list;
    }

    private void updatePackageStatus(List<WhiteListApp> whiteListApps, boolean isChk) {

        // fromCallable runs the loop on an io thread and emits one Single for the reload, built
        // only after all rows were saved.
        Observable.fromCallable(()-> {
            for (WhiteListApp whiteListApp : whiteListApps) {
                // Changes the passed entities themselves, then saves each one.
                whiteListApp.isChk = isChk;
                iRepository.insertWhiteList(whiteListApp);
            }
            // The map is attached to the Single here, so sorting happens when onNext subscribes to
            // it.
            return iRepository.fetchWhiteNotification().map(WhiteListPresenter::sortForList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Single<List<WhiteListApp>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Single<List<WhiteListApp>> whiteListApps) {
                        // This second subscribe is what runs the query.
                        whiteListApps
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<List<WhiteListApp>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Progress appears only once the reload starts, after the
                                        // saves have finished.
                                        mView.showProgress();
                                    }

                                    @Override
                                    public void onSuccess(List<WhiteListApp> whiteListApps) {
                                        mView.refreshAdapter(whiteListApps);
                                        mView.hideProgress();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mView.hideProgress();
                                        mView.somethingWentWrong();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers exceptions thrown by the loop, the inserts or the fetch call.
                        mView.somethingWentWrong();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void configureGroups(List<ApplicationInfo> appInfoList, PackageManager packageManager, String[] groups) {

        // Builds name and package pairs for the given apps on an io thread; apps whose entry
        // throws are left out, and the list is emitted once.
        Single.<List<WhiteListApp>>create(emitter -> {
            List<WhiteListApp> whiteListApps = new ArrayList<>();
            for (ApplicationInfo packageInfo : appInfoList) {
                try {
                    WhiteListApp whiteListApp = new WhiteListApp();
                    whiteListApp.packageName = packageInfo.packageName;
                    whiteListApp.name = packageManager.getApplicationLabel(packageInfo).toString();
                    whiteListApps.add(whiteListApp);
                } catch (Exception ignored) {
                }
            }
            // Emitted even when no app could be read, giving an empty list.
            emitter.onSuccess(whiteListApps);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<WhiteListApp>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<WhiteListApp> whiteListApps) {
                        // One GroupEntity per entry in groups, with the index as its id, so three
                        // names get ids "0", "1" and "2".
                        for (int i = 0; i < groups.length; i++) {
                            GroupEntity groupEntity = new GroupEntity();
                            groupEntity.setGroupId(Integer.toString(i));
                            groupEntity.setGroupName(groups[i]);
                            ArrayList<GroupList> groupLists = new ArrayList<>();

                            // Every group gets one item per app, each with its own GroupList copy
                            // of name and package.
                            for (WhiteListApp app : whiteListApps) {
                                GroupList groupList = new GroupList();
                                groupList.name = app.name;
                                groupList.packageName = app.packageName;
                                // Index 0 checks every app; indexes 1 to 3 check only apps whose
                                // package equals, ignoring case, one in a fixed set for that
                                // index; any later index checks none.
                                if (i == 0)
                                    groupList.isChk = true;
                                else if (i == 1)//social
                                    groupList.isChk = groupList.packageName.equalsIgnoreCase("com.facebook.katana") ||
                                            groupList.packageName.equalsIgnoreCase("com.zhiliaoapp.musically") ||
                                            groupList.packageName.equalsIgnoreCase("com.instagram.android") ||
                                            groupList.packageName.equalsIgnoreCase("com.skype.raider")||
                                            groupList.packageName.equalsIgnoreCase("com.whatsapp");
                                else if (i == 2)//email
                                    groupList.isChk = groupList.packageName.equalsIgnoreCase("com.google.android.gm") ||
                                            groupList.packageName.equalsIgnoreCase("com.yahoo.mobile.client.android.mail");

                                else if (i == 3)//shopping
                                    groupList.isChk = groupList.packageName.equalsIgnoreCase("in.amazon.mShop.android.shopping") ||
                                            groupList.packageName.equalsIgnoreCase("com.flipkart.android") ||
                                            groupList.packageName.equalsIgnoreCase("com.myntra.android")||
                                            groupList.packageName.equalsIgnoreCase("com.fsn.nykaa")||
                                            groupList.packageName.equalsIgnoreCase("net.one97.paytm");
                                else
                                    groupList.isChk = false;


                                groupLists.add(groupList);
                            }
                            groupEntity.setGroupItems(groupLists);
                            // Each group is saved once its full item list is built; this runs on
                            // an io thread because of observeOn.
                            iRepository.insertGroups(groupEntity);
                        }
                        // Called after all groups are saved, also when groups is empty, and from
                        // the io thread.
                        mView.onGroupsConfiguredSuccessfully();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
