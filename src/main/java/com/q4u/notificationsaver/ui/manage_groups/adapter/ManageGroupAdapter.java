/*
 * Shows the groups on the manage-groups screen and passes row actions to ManageGroupActivity.
 * updateList supplies the GroupEntity rows and updateContent supplies the app lists; each call
 * triggers a full redraw. onBindViewHolder joins the two by group name. Tapping a row opens
 * GroupListSelectionActivity for that group unless it is at position 0. The overflow menu deletes
 * a group through the activity. Both click handlers cast the view's context to
 * ManageGroupActivity, so the list has to be shown inside that activity.
 */
package com.q4u.notificationsaver.ui.manage_groups.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity;
import com.q4u.notificationsaver.ui.manage_groups.activity.ManageGroupActivity;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.FirebaseUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the groups, each with its app count from mCheckedApps, keyed by group name.
 */
public class ManageGroupAdapter extends RecyclerView.Adapter<ManageGroupAdapter.ViewHolder> {
    private static final String TAG = ManageGroupAdapter.class.getName();

    private List<GroupEntity> mGroupList;
    /**
     * Replaced wholesale by updateContent, not merged. A group missing from the map has no list to
     * count.
     */
    private Map<String, List<GroupList>> mCheckedApps;


    public ManageGroupAdapter() {
        // Starts empty, so onBindViewHolder skips the app count until updateContent supplies a
        // map.
        mCheckedApps = new HashMap<>();
    }

    public void updateList(List<GroupEntity> list) {
        mGroupList = list;
        notifyDataSetChanged();
    }

    public void updateContent(Map<String, List<GroupList>> content) {
        mCheckedApps = content;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_group, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d("ManageGroupAdapter", "Hello onBindViewHolder position>>>  "+position);
        holder.groupName.setText(mGroupList.get(position).getGroupName());

        if (mGroupList != null && !mGroupList.isEmpty()) {
            // The count is set only once some content exists. It looks up the list under the row's
            // group name, so a group whose entry holds 3 apps shows "3 Apps".
            if (mCheckedApps != null && !mCheckedApps.isEmpty()) {
                holder.groupList.setText(mCheckedApps.get(mGroupList.get(position).getGroupName()).size() + " Apps");
            }
        }

        // Hide the overflow menu for the default groups
        String groupName=mGroupList.get(position).getGroupName();
        // Four group names, compared ignoring case, hide the overflow button; every other group
        // shows it. The else branch is what turns the button back on when a row is recycled.
        if (groupName.equalsIgnoreCase("All Notifications")) {
            holder.ib_overflow_menu.setVisibility(View.GONE);
        }
        else if (groupName.equalsIgnoreCase("Social Media")) {
            holder.ib_overflow_menu.setVisibility(View.GONE);
        }
        else if (groupName.equalsIgnoreCase("Emails")) {
            holder.ib_overflow_menu.setVisibility(View.GONE);
        }
        else if (groupName.equalsIgnoreCase("Shopping")) {
            holder.ib_overflow_menu.setVisibility(View.GONE);
        }else{
            holder.ib_overflow_menu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until updateList has supplied a list.
        if (mGroupList != null)
            return mGroupList.size();
        else
            return 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tvGroupName)
        TextView groupName;
        @BindView(R.id.tvGroupList)
        TextView groupList;
        @BindView(R.id.ib_overflow_menu)
        ImageButton ib_overflow_menu;

        /**
         * Read through get() on every click to reach mGroupList for the row's current position.
         */
        private WeakReference<ManageGroupAdapter> mAdapter;

        ViewHolder(View inflate, ManageGroupAdapter adapter) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            mAdapter = new WeakReference<>(adapter);
        }

        @OnClick(R.id.parent)
        void onGroupClicked(View view) {
            // Position 0 never opens the selection screen and only shows a toast. Either way, the
            // activity's full-screen ad call runs afterwards.
            if (getAdapterPosition() != 0) {
                GroupListSelectionActivity.start(itemView.getContext(), mAdapter.get().mGroupList.get(getAdapterPosition()).getGroupName());
            } else {
                ((ManageGroupActivity) view.getContext()).showToast("You can not edit or delete this group");
            }
            ((ManageGroupActivity)view.getContext()).ads_showFullAds();

        }

        @OnClick(R.id.ib_overflow_menu)
        void onOverFlowMenuClicked(View view) {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_manage_group_adapter,
                    popup.getMenu());
            popup.show();
            // Only the delete item has an action. Every menu click returns true, which marks it as
            // handled.
            popup.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.delete: {
                        // Logs an analytics event, then asks the activity to delete the group at
                        // this row's current position. Finally it posts a sticky EventMessage of
                        // the same type as the one posted by the app switch.
                        FirebaseUtils.applyFirebaseAnalytics(view.getContext(), FirebaseUtils.AN_CREATE_GROUP_DELETE);
                        ((ManageGroupActivity)view.getContext()).deleteGroupForName(mAdapter.get().mGroupList.get(getAdapterPosition()).getGroupName());
                        EventBus.getDefault().postSticky(new EventMessage(4));

                        break;
                    }
                }
                return true;
            });

        }
    }
}
