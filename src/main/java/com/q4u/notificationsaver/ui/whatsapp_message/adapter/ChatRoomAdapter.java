/*
 * Shows stored WhatsApp chat rooms as RecyclerView rows, each with the contact name, last message,
 * formatted time, and either a stored picture or a default icon. Callers push data through
 * refreshChatRoom, refreshSelectedChat or refreshList, and each of these redraws every row.
 * onBindViewHolder reads both the current room list and the list of selected names, so rows
 * reflect whichever of the two was set last. getItem and getItems give callers the rooms behind
 * the rows.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ChatRoomHolder> {
    /**
     * Null until refreshChatRoom is first called; getItemCount treats null as zero rows, so
     * nothing is bound before then.
     */
    private List<WhatsAppEntity> mChatRooms;
    private Activity mActivity;
    /**
     * Selection is keyed by room name, so two rooms with the same name are highlighted or cleared
     * together.
     */
    private List<String> mSelectedChat = new ArrayList<>();

    private int TYPE_FILE = 1;
    private int TYPE_ADS = 2;

    public ChatRoomAdapter(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The adapter keeps the passed list itself rather than a copy.
     */
    public void refreshChatRoom(List<WhatsAppEntity> mChatRooms) {
        this.mChatRooms = mChatRooms;
        notifyDataSetChanged();
    }

    /**
     * Replacing the selection redraws all rows so that icons and highlights match the new set of
     * names.
     */
    public void refreshSelectedChat(List<String> mSelectedChat) {
        this.mSelectedChat = mSelectedChat;
        notifyDataSetChanged();
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public ChatRoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatRoomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatRoomHolder holder, int position) {
        // Both drawables are built on every bind; the room's presence in the selection decides
        // which one is used.
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
        ColorDrawable transparent = new ColorDrawable(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));
        // With an empty selection every row gets the plain icon and a transparent highlight, which
        // resets rows recycled from a selected state.
        if (!mSelectedChat.isEmpty()) {
            if (mSelectedChat.contains(mChatRooms.get(position).getName())) {
                holder.ivUserIcon.setImageResource(R.drawable.user_icon_selected);
                // Only on API 23 exactly is the highlight set as a foreground drawable; every
                // other level tints the background instead.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    holder.rootView.setForeground(colorDrawable);
                } else {
                    holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), R.color.foreground_chat_select));
                }
            } else {
                holder.ivUserIcon.setImageResource(R.drawable.user_icon);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    holder.rootView.setForeground(transparent);
                } else {
                    holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));
                }
            }
        } else {
            holder.ivUserIcon.setImageResource(R.drawable.user_icon);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                holder.rootView.setForeground(transparent);
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.rootView.getContext(), android.R.color.transparent));
            }
        }
        // A stored picture replaces the icon chosen above, so a selected room with a picture loses
        // the selected icon; a selected room without one keeps it.
        if (mChatRooms.get(position).getDp() != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(mChatRooms.get(position).getDp(), 0, mChatRooms.get(position).getDp().length);
            holder.ivUserIcon.setImageBitmap(bitmap);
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
        return mChatRooms == null ? 0 : mChatRooms.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through
     * ChatRoomAdapter$ChatRoomHolder_ViewBinding.
     */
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

    /**
     * An index past the end returns a new empty WhatsAppEntity instead of throwing; for example,
     * position 5 on a 3-room list gives an empty entity.
     */
    public WhatsAppEntity getItem(int position) {
        return mChatRooms.size() > position ? mChatRooms.get(position) : new WhatsAppEntity();
    }

    /**
     * Returns the adapter's own list, which is null before the first refreshChatRoom.
     */
    public List<WhatsAppEntity> getItems() {
        return mChatRooms;
    }
}
