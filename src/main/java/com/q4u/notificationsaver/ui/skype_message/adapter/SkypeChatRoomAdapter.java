/*
 * Shows stored chat rooms in a RecyclerView, one chat_item row per room. The owner pushes the room
 * list with refreshChatRoom and the selected room names with refreshSelectedChat, and each call
 * replaces the held list and redraws every row. onBindViewHolder highlights rows whose name is
 * selected, then fills the picture, name, last message and time. getItem and getItems let the
 * owner read rooms back or edit the held list in place before calling refreshList.
 */
package com.q4u.notificationsaver.ui.skype_message.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SkypeChatRoomAdapter extends RecyclerView.Adapter<SkypeChatRoomAdapter.ChatRoomHolder> {

    /**
     * Null until the first refreshChatRoom, and getItemCount reports 0 meanwhile, so no row binds
     * before a list arrives.
     */
    private List<SkypeEntity> mChatRooms;
    /**
     * Selection is matched by room name, so two rooms with the same name highlight together.
     */
    private List<String> mSelectedChat = new ArrayList<>();
    private int TYPE_FILE = 1;
    private int TYPE_ADS = 2;

    private Activity mActivity;

    public SkypeChatRoomAdapter(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public void refreshChatRoom(List<SkypeEntity> chatRooms) {
        this.mChatRooms = chatRooms;
        notifyDataSetChanged();
    }

    public void refreshSelectedChat(List<String> selectedChatItems) {
        // The list is stored by reference, so later changes the caller makes to it appear at the
        // next redraw.
        this.mSelectedChat = selectedChatItems;
        notifyDataSetChanged();
    }

    /**
     * Redraws from the current list after a caller has edited getItems() in place.
     */
    public void refreshList() {
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ChatRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatRoomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatRoomHolder holder, int position) {

        ColorDrawable selectedDrawable = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(),
                R.color.foreground_chat_select));
        ColorDrawable transparentDrawable = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(),
                android.R.color.transparent));

        // Both branches repaint the icon and the highlight because a recycled holder still shows
        // its previous room's look.
        if (mSelectedChat.contains(mChatRooms.get(position).getName())) {
            holder.ivUserIcon.setImageResource(R.drawable.user_icon_selected);

            // On API level 23 exactly, the highlight is drawn as a foreground over the row. On
            // every other level it is set as the background colour instead.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                holder.rootView.setForeground(selectedDrawable);

            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(),
                        R.color.foreground_chat_select));
            }
        } else {
            holder.ivUserIcon.setImageResource(R.drawable.user_icon);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                holder.rootView.setForeground(transparentDrawable);
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(),
                        android.R.color.transparent));
            }
        }

        // A stored picture replaces the selected icon set just above, so rooms with a picture show
        // no selected icon; a selected room without one keeps it.
        if (mChatRooms.get(position).getDp() != null) {
            holder.ivUserIcon.setImageBitmap(BitmapFactory.decodeByteArray(mChatRooms.get(position).getDp(), 0,mChatRooms.get(position).getDp().length));
        } else if (!mSelectedChat.contains(mChatRooms.get(position).getName())) {
            holder.ivUserIcon.setImageResource(R.drawable.user_icon);
        }

        holder.tvUserName.setText(mChatRooms.get(position).getName());
        holder.tvLastMessage.setText(mChatRooms.get(position).getLastMessage());
        // The stored timestamp is turned into display text by
        // Constants.getActualTimeFromTimeStamp.
        holder.tvMessageTime.setText(Constants.getActualTimeFromTimeStamp(mChatRooms.get(position).getTime()));
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list has been supplied.
        return mChatRooms != null ? mChatRooms.size() : 0;
    }

    static class ChatRoomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        RelativeLayout rootView;
        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime;
        @BindView(R.id.tvLastMessage)
        TextView tvLastMessage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.ivUserIcon)
        ImageView ivUserIcon;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.ads_layout)
        LinearLayout ads_layout;

        ChatRoomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SkypeEntity getItem(int adapterPosition) {
        // A position at or past the end returns a new empty entity rather than throwing. For
        // example, with 3 rooms, position 3 yields a blank entity.
        return mChatRooms.size() > adapterPosition ? mChatRooms.get(adapterPosition) : new SkypeEntity();
    }

    public List<SkypeEntity> getItems() {
        // Returns the held list itself, so removals made through it show after refreshList.
        return mChatRooms;
    }
}
