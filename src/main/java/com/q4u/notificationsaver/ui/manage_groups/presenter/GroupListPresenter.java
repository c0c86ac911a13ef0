/*
 * Loads one group's apps from the repository as JSON, turns them into a list, and passes it to the
 * view sorted by name with checked apps first. The view's progress indicator is shown before the
 * request and hidden on both success and failure. The Gson instance given at construction is used
 * only for that conversion.
 */
package com.q4u.notificationsaver.ui.manage_groups.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class GroupListPresenter implements GroupListContracts.Presenter {

    private final GroupListContracts.View mView;
    private final IRepository iRepository;
    private final Gson gson;

    public GroupListPresenter(GroupListContracts.View mView, IRepository iRepository, Gson gson) {
        this.mView = mView;
        this.iRepository = iRepository;
        this.gson = gson;
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void fetchAppsOfGroupsByGroupName(String groupName) {
        mView.showProgress();
        iRepository.fetchAppsOfGroupsByGroupName(groupName).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String json) {
                List<GroupList> list = Constants.deserializeJson(json,gson);
                Log.d("GroupListPresenter","Hello onSuccess list tarck "+list.size()+" "+json);

                // Names are compared ignoring case, so "apple" sorts before "Banana".
                Collections.sort(list, (o1, o2) -> o1.name.compareToIgnoreCase(o2.name));

                // move checked apps to the front, keeping their sorted order
                int j = 0;
                // Trace with sorted A, B(checked), C, D(checked): B moves to index 0, giving B, A,
                // C, D, then D moves to index 1, giving B, D, A, C.
                for(int i=0; i<list.size(); i++) {
                    if(list.get(i).isChk){
                        if(i!=j) {
                            // Removing at i and inserting at j, which is never past i, shifts only
                            // the items between them, so the item after i stays at i+1 and the
                            // loop skips nothing.
                            list.add(j, list.remove(i));
                        }
                        j++;
                    }
                }
                mView.refreshAdapter(list);
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets no list, only the hidden progress indicator.
                mView.hideProgress();
            }
        });
    }
}
