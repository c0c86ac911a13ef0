package com.q4u.notificationsaver.ui.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.notification_detail.activity.NotificationDetailActivity;
import com.q4u.notificationsaver.ui.skype_message.activity.SkypeChatActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppChatActivity;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.IDeleteCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per app: its icon and name, its newest notification with the time, and how many it
 * saved. A tap opens the app's notifications (WhatsApp's and Skype's chats for those two); the
 * delete control asks the callback.
 */
public class AllNotificationAdapter extends RecyclerView.Adapter<AllNotificationAdapter.ViewHolder> {
    private final IRepository iRepository;
    private List<List<ItemEntity>> mList = new ArrayList<>();
    private IDeleteCallback mDeleteCallback;

    public AllNotificationAdapter(IRepository iRepository) {
        this.iRepository = iRepository;
    }

    public void updateList(List<List<ItemEntity>> list, Context context) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnDeleteCallback(IDeleteCallback deleteCallback) {
        mDeleteCallback = deleteCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<ItemEntity> items = mList.get(position);
        ItemEntity newest = Constants.getMostRecentItemEntity(items);
        String packageName = newest.package_name;
        Context context = holder.itemView.getContext();
        holder.ivIcon.setImageDrawable(Constants.getAppIcon(packageName, context));
        holder.tvAppName.setText(Constants.getAppNameFromPackageName(context, packageName));
        holder.tvTitle.setText(newest.title);
        holder.tvText.setText(newest.text);
        holder.tvTime.setText(Constants.getActualTimeFromTimeStamp(Long.parseLong(newest.time)));
        holder.tvCount.setText(String.valueOf(items.size()));
        holder.tvNew.setVisibility(newest.isNewNotification ? View.VISIBLE : View.GONE);
        holder.ivDelete.setOnClickListener(v -> {
            if (mDeleteCallback != null) mDeleteCallback.onNotificationDelete(packageName);
        });
        holder.itemView.setOnClickListener(v -> {
            iRepository.updateNewNotificationStatus(false, packageName);
            for (ItemEntity item : items) item.isNewNotification = false;
            notifyItemChanged(holder.getAdapterPosition());
            if (packageName.equals(Constants.WHATSAPP_PACKAGE)) {
                context.startActivity(new Intent(context, WhatsAppChatActivity.class));
            } else if (packageName.equals(Constants.CATEGORY_SNS_SKYPE)) {
                context.startActivity(new Intent(context, SkypeChatActivity.class));
            } else {
                NotificationDetailActivity.startForResult((Activity) context, packageName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final ImageView ivDelete;
        final TextView tvAppName;
        final TextView tvTitle;
        final TextView tvText;
        final TextView tvTime;
        final TextView tvCount;
        final TextView tvNew;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_app_icon);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvAppName = view.findViewById(R.id.tv_app_name);
            tvTitle = view.findViewById(R.id.tv_title);
            tvText = view.findViewById(R.id.tv_text);
            tvTime = view.findViewById(R.id.tv_time);
            tvCount = view.findViewById(R.id.tv_count);
            tvNew = view.findViewById(R.id.tv_new);
        }
    }
}
