/*
 * Shows apps as rows with an icon, a name and a switch, and saves switch changes back to one named
 * group through the repository. updateList copies each item's isChk into mSwitchStatus, and
 * onBindViewHolder reads that array, so updateList must run before rows bind. A switch click in
 * the ViewHolder fetches the group's stored JSON, reorders it, replaces the clicked app's entry
 * and saves the whole list. It then records the new state in mSwitchStatus. The ViewHolder reaches
 * the adapter's list, repository and group name through a weak reference.
 */
package com.q4u.notificationsaver.ui.manage_groups.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupAppSelectionAdapter extends RecyclerView.Adapter<GroupAppSelectionAdapter.ViewHolder> {
    private static final String TAG = GroupAppSelectionAdapter.class.getName();
    private List<GroupList> mInstalledList;
    /**
     * Switch state for each row, indexed by adapter position. After updateList it has the same
     * length as mInstalledList, and onBindViewHolder reads the switch from here rather than from
     * the list items.
     */
    private boolean[] mSwitchStatus;
    private final IRepository iRepository;
    private final String groupName;

    public GroupAppSelectionAdapter(IRepository iRepository, String groupName) {
        this.iRepository = iRepository;
        this.groupName = groupName;
    }

    public void updateList(List<GroupList> list) {
        mInstalledList = list;
        // Rebuilt on every update so its size matches the new list. An empty list gives a
        // zero-length array and no rows.
        mSwitchStatus = new boolean[mInstalledList.size()];
        for (int i = 0; i < mInstalledList.size(); i++)
            mSwitchStatus[i] = mInstalledList.get(i).isChk;
        // Redraws every row, since any position and its switch state may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes this adapter so the holder can later reach mInstalledList, mSwitchStatus,
        // iRepository and groupName.
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applist_setup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mInstalledList.get(position).name);
        // The icon is looked up from the row's package name, using the row's context.
        holder.ivIcon.setImageDrawable(Constants.getAppIcon(mInstalledList.get(position).packageName, holder.itemView.getContext()));
        // Both branches set the switch, so a recycled row never keeps the previous item's checked
        // state.
        if(mSwitchStatus[position])
            holder.mSwitch.setChecked(true);
        else
            holder.mSwitch.setChecked(false);
    }

    @Override
    public int getItemCount() {
        // Zero until updateList has been called at least once.
        if (mInstalledList != null)
            return mInstalledList.size();
        else
            return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ImageView ivIcon;
        @BindView(R.id.item_name)
        TextView tvName;
        @BindView(R.id.item_switch)
        Switch mSwitch;
        /**
         * One Gson per holder. The click callbacks use it both to parse the group's JSON and to
         * write it back.
         */
        Gson gson;

        /**
         * Held weakly, so every access goes through get(), and the holder alone does not keep the
         * adapter reachable.
         */
        private WeakReference<GroupAppSelectionAdapter> mAdapter;
        ViewHolder(GroupAppSelectionAdapter adapter, View inflate) {
            super(inflate);
            mAdapter = new WeakReference<>(adapter);
            gson = new Gson();
            ButterKnife.bind(this, inflate);
        }

        @OnClick(R.id.item_switch)
        void onSwitchClicked(View view) {
            Log.i(TAG, "onSwitchClicked: " + mAdapter.get().groupName);

            // Posted as sticky before any save. A subscriber that registers later still receives
            // the most recent EventMessage of this type.
            EventBus.getDefault().postSticky(new EventMessage(2));

            Switch switchView = (Switch) view;
            // The switched row, read here on the main thread; the stored list is in another order.
            final int position = getAdapterPosition();
            // A holder with no current position is ignored, so no list lookup runs with -1.
            if (position == RecyclerView.NO_POSITION) return;
            // The package name, not the position, is what identifies the app inside the fetched
            // group list.
            final String packageName = mAdapter.get().mInstalledList.get(position).packageName;
            // The group is looked up by name. Exactly one of the branches below subscribes, on the
            // single scheduler.
            Single<String> appsList = mAdapter.get().iRepository.fetchAppsOfGroupsByGroupName(mAdapter.get().groupName);
            // The switch has already toggled when the click arrives, so isChecked() is the new
            // state the user asked for. Each switch reads and writes the group on the one single
            // thread in turn, so the next switch starts from this one's write.
            if (switchView.isChecked()) {
                appsList
                        .subscribeOn(Schedulers.single())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(String data) {
                                // Parsed with the holder's Gson into GroupList items, each
                                // carrying name, packageName and isChk.
                                List<GroupList> list = Constants.deserializeJson(data, gson);

                                // Sorted by name ignoring case, then checked items moved ahead in
                                // the loop below.
                                Collections.sort(list, (s1, s2) -> s1.name.compareToIgnoreCase(s2.name));

                                // Move checked items to the top by swapping
                                int count = 0;
                                // Example: after sorting, take [A unchecked, B checked, C
                                // unchecked, D checked]. At i=1, B swaps with A, and at i=3, D
                                // swaps with A, giving [B, D, C, A]. Checked items keep name
                                // order, but unchecked ones can lose it, as A does here.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).isChk) {
                                        if (i != count) {
                                            GroupList temp = list.get(i);
                                            list.set(i, list.get(count));
                                            list.set(count, temp);
                                        }
                                        // count is the slot for the next checked item. After the
                                        // loop it equals the number of checked items.
                                        count++;
                                    }
                                }


                                // Finds the clicked app by package name. The reorder above changes
                                // its index but not which item matches.
                                int index = 0;
                                while (!list.get(index).packageName.equals(packageName)) index++;
                                GroupList item = list.get(index);

                                // Create a copy with updated isChk
                                GroupList copy = new GroupList();
                                copy.name = item.name;
                                copy.packageName = item.packageName;
                                copy.isChk = true;
                                // Replaces the found item with a new object whose isChk is true
                                // and whose name and packageName are the same. The fetched item
                                // object itself is not modified.
                                list.set(index, copy);


                                // The whole reordered list is serialized, so the stored group also
                                // keeps the checked-first order.
                                String groupItems = gson.toJson(list);
                                // Saved under the same group name it was fetched by.
                                mAdapter.get().iRepository.updateGroupItemsByGroupName(groupItems, mAdapter.get().groupName);
                                // Written off the main thread with no notify call, so the row is
                                // redrawn from this array only on its next bind.
                                mAdapter.get().mSwitchStatus[position] = true;
                            }

                            // A failed fetch ends here. Nothing is saved and mSwitchStatus keeps
                            // its old value, while the switch still shows the toggled state.
                            @Override
                            public void onError(Throwable throwable) {
                            }
                        });
            } else {
                appsList
                        .subscribeOn(Schedulers.single())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(String data) {
                                // Parsed the same way as in the checked branch.
                                List<GroupList> list = Constants.deserializeJson(data, gson);

                                Collections.sort(list, (s1, s2) -> s1.name.compareToIgnoreCase(s2.name));

                                // Move checked items to the top by swapping
                                int count = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).isChk) {
                                        if (i != count) {
                                            GroupList temp = list.get(i);
                                            list.set(i, list.get(count));
                                            list.set(count, temp);
                                        }
                                        count++;
                                    }
                                }

                                // Same lookup as the checked branch; the two branches differ
                                // only in the isChk value written.
                                int index = 0;
                                while (!list.get(index).packageName.equals(packageName)) index++;
                                GroupList item = list.get(index);

                                // Create a copy with updated isChk
                                GroupList copy = new GroupList();
                                copy.name = item.name;
                                copy.packageName = item.packageName;
                                // False, so the app is saved as unchecked in the group.
                                copy.isChk = false;
                                list.set(index, copy);

                                String groupItems = gson.toJson(list);
                                mAdapter.get().iRepository.updateGroupItemsByGroupName(groupItems, mAdapter.get().groupName);
                                // The same off-main-thread write as in the checked branch,
                                // recording false.
                                mAdapter.get().mSwitchStatus[position] = false;
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }
                        });
            }
        }
    }
}
