/*
 * Shows installed apps as rows of icon, name and switch, and writes each switch change straight to
 * the repository and to a stored count of selected apps. updateList must run before rows bind: it
 * copies each app's isChk into mSwitchStatus, which then holds the on-screen state by position.
 * The ViewHolder reads the adapter's repository, list, context and status array through a weak
 * reference.
 */
package com.q4u.notificationsaver.ui.whiteListapps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.utils.AppPreference;
import com.q4u.notificationsaver.utils.Constants;

import java.lang.ref.WeakReference;
import java.util.List;

public class WhiteListAdapter extends RecyclerView.Adapter<WhiteListAdapter.ViewHolder> {

    private List<WhiteListApp> mInstalledList;
    private final IRepository iRepository;
    private Context mContext;
    /**
     * Checked state by position, kept the same length as mInstalledList and updated by the switch
     * handler, so recycled rows show what the user toggled.
     */
    private boolean[] mSwitchStatus;

    public WhiteListAdapter(IRepository iRepository) {
        this.iRepository = iRepository;
    }

    /**
     * Update list and notify datachanged
     */
    public void updateList(List<WhiteListApp> mInstalledList, Context context) {
        this.mInstalledList = mInstalledList;
        mContext = context;
        // Rebuilt from the new list each time so its indexes match the new rows.
        mSwitchStatus = new boolean[mInstalledList.size()];
        for (int i = 0; i < this.mInstalledList.size(); i++) {
            mSwitchStatus[i] = this.mInstalledList.get(i).isChk;
        }
        notifyDataSetChanged();
    }

    @Override
    public WhiteListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WhiteListAdapter.ViewHolder(
                this,
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_applist_setup, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WhiteListAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText((mInstalledList.get(i).name));
        viewHolder.ivIcon.setImageDrawable(Constants.getAppIcon(
                (mInstalledList.get(i).packageName),
                viewHolder.itemView.getContext()));
        // Reads the cached array rather than the entity, so toggles made since updateList stay
        // visible when a row is rebound.
        if (mSwitchStatus[i]) {
            viewHolder.mSwitch.setChecked(true);
        } else {
            viewHolder.mSwitch.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Before the first updateList the list is null, so the adapter shows no rows.
        return mInstalledList != null ? mInstalledList.size() : 0;
    }

    /**
     * ViewHolder class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_icon)
        ImageView ivIcon;
        @BindView(R.id.item_name)
        TextView tvName;
        @BindView(R.id.item_switch)
        Switch mSwitch;
        private WeakReference<WhiteListAdapter> mAdapter;

        ViewHolder(WhiteListAdapter adapter, View v) {
            super(v);
            mAdapter = new WeakReference<>(adapter);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.item_switch)
        void onSwitchClicked(View v) {
            // NO_POSITION means the row is not bound to an item, and using it would index the list
            // and array with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The switch has already flipped when the click arrives, so isChecked is the new
            // state; turning row 3 on saves true for its package, raises the selected count by one
            // and sets mSwitchStatus[3] to true.
            if (((Switch) v).isChecked()) {
                mAdapter.get().iRepository.updateWhiteListAppStatus(true,
                        mAdapter.get().mInstalledList.get(getAdapterPosition()).packageName);
                AppPreference.get(mAdapter.get().mContext).setIsSelected(AppPreference.get(mAdapter.get().mContext).getIsSelected() + 1);
                mAdapter.get().mSwitchStatus[getAdapterPosition()] = true;
            } else {
                mAdapter.get().iRepository.updateWhiteListAppStatus(false,
                        mAdapter.get().mInstalledList.get(getAdapterPosition()).packageName);
                AppPreference.get(mAdapter.get().mContext).setIsSelected(AppPreference.get(mAdapter.get().mContext).getIsSelected() - 1);
                mAdapter.get().mSwitchStatus[getAdapterPosition()] = false;
            }
        }
    }


}
