/*
 * Shows one contact's saved WhatsApp messages as RecyclerView rows with their text and formatted
 * time. Selected rows are highlighted and deleted messages are coloured red. The conversation list
 * and the selected-text list come in through refreshConversation and refreshSelectedList, and both
 * redraw every row. Each holder keeps a reference back to the adapter, so its tap handler can copy
 * the tapped message to the clipboard. The deprecated onDelete path uses the repository, Gson and
 * user name held here to rewrite the stored conversation JSON without one message, then reloads
 * the adapter with the result.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppConversationActivity;
import com.q4u.notificationsaver.utils.Constants;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

    private List<Conversation> mChatList;
    /**
     * Selection is keyed by message text; if two messages both read "ok" and "ok" is selected,
     * both rows are highlighted.
     */
    private List<String> mSelectedChats = new ArrayList<>();
    /**
     * Shared with the holders, which use it to read and write the stored conversation JSON in
     * onDelete.
     */
    private Gson gson;
    /**
     * Names the contact whose stored conversation onDelete loads and rewrites.
     */
    private String userName;
    private IRepository iRepository;

    public ConversationAdapter(String userName, IRepository iRepository) {
        this.iRepository = iRepository;
        gson = new Gson();
        this.userName = userName;
    }

    public void refreshConversation(List<Conversation> mChatList) {
        this.mChatList = mChatList;
        notifyDataSetChanged();
    }

    public void refreshSelectedList(List<String> mSelectedChats) {
        this.mSelectedChats = mSelectedChats;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing this lets each holder reach the adapter's list, repository and user name from
        // its click handlers.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_v1, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The message text is also the selection key checked below.
        String message = mChatList.get(i).getMessage();
        String time = Constants.getActualTimeFromTimeStamp(mChatList.get(i).getTime());
        boolean isDeleted = mChatList.get(i).isDeleted();
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(viewHolder.rootView.getContext(), R.color.foreground_chat_select));
        ColorDrawable transparent = new ColorDrawable(ContextCompat.getColor(viewHolder.rootView.getContext(), android.R.color.transparent));
        // Every branch sets a highlight, so a recycled row never keeps the previous item's state.
        // API 23 exactly uses the foreground; other levels use the background colour.
        if (!mSelectedChats.isEmpty()) {
            if (mSelectedChats.contains(message)) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    viewHolder.rootView.setForeground(colorDrawable);
                } else {
                    viewHolder.rootView.setBackgroundColor(ContextCompat.getColor(viewHolder.rootView.getContext(), R.color.foreground_chat_select));
                }
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    viewHolder.rootView.setForeground(transparent);
                } else {
                    viewHolder.rootView.setBackgroundColor(ContextCompat.getColor(viewHolder.rootView.getContext(), android.R.color.transparent));
                }
            }
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                viewHolder.rootView.setForeground(transparent);
            } else {
                viewHolder.rootView.setBackgroundColor(ContextCompat.getColor(viewHolder.rootView.getContext(), android.R.color.transparent));
            }
        }
        viewHolder.tv_conversation.setText(message);
        viewHolder.tv_time.setText(time);

        // Deleted messages get red text and time; others are reset to black and gray, which
        // recycled rows need after showing a deleted message.
        if (!isDeleted) {
            viewHolder.tv_conversation.setTextColor(ContextCompat.getColor(viewHolder.tv_conversation.getContext(), android.R.color.black));
            viewHolder.tv_time.setTextColor(ContextCompat.getColor(viewHolder.tv_conversation.getContext(), android.R.color.darker_gray));
        } else {
            viewHolder.tv_conversation.setTextColor(ContextCompat.getColor(viewHolder.tv_conversation.getContext(), android.R.color.holo_red_dark));
            viewHolder.tv_time.setTextColor(ContextCompat.getColor(viewHolder.tv_conversation.getContext(), android.R.color.holo_red_dark));
        }

    }

    @Override
    public int getItemCount() {
        return mChatList != null ? mChatList.size() : 0;
    }

    /**
     * ConversationAdapter$ViewHolder_ViewBinding fills these fields through ButterKnife.bind and
     * also wires the copy tap handler.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_conversation)
        TextView tv_conversation;

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.rootView)
        RelativeLayout rootView;

        private ConversationAdapter mAdapter;

        ViewHolder(View v, ConversationAdapter mAdapter) {
            super(v);
            ButterKnife.bind(this, v);
            this.mAdapter = mAdapter;
        }

        /**
         * Copies the tapped row's message text to the clipboard under the label whatsdelete and
         * confirms with a toast. The view's context must be a BaseActivity for the toast cast to
         * succeed.
         */
        @OnClick(R.id.rl_parent)
        void onChatCopied(View view) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // getAdapterPosition is NO_POSITION while the adapter is updating; such a tap copies
            // nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ClipData clip = ClipData.newPlainText("whatsdelete", mAdapter.mChatList.get(getAdapterPosition()).getMessage());
            // If no clipboard service is returned, nothing is copied and no toast is shown.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);

                ((BaseActivity) view.getContext()).showToast(view.getContext().getResources().getString(R.string.message_copied));
            }
        }

        /**
         * Asks for confirmation, then loads the user's stored conversation JSON on an io thread.
         * It removes the first stored message whose text equals the tapped row's text, saves the
         * shortened list, and redraws the adapter on the main thread. The view's context must be a
         * WhatsAppConversationActivity.
         */
        @Deprecated
        void onDelete(View view) {
            ((WhatsAppConversationActivity) view.getContext()).showADialog("Delete this message", "Delete", "Cancel", new BaseActivity.DialogActionListner() {
                @Override
                public void onPositiveButton(String... userActionText) {
                    // Each string the repository emits is treated as a whole conversation
                    // serialized as JSON.
                    mAdapter.iRepository.loadAllChatsOfUserWhatsApp(mAdapter.userName)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(String s) {
                                    List<Conversation> conversations = Constants.deserializeJsonForConversation(s, mAdapter.gson);
                                    String message = mAdapter.mChatList.get(getAdapterPosition()).getMessage();
                                    // A stored entry is matched by equals on its message text, so
                                    // when several entries have the same text, only the first one
                                    // is removed.
                                    for (Conversation conversation : conversations) {
                                        if (conversation.getMessage().equals(message)) {
                                            // If the match is the last entry, for example index 4
                                            // of 5, the room's last-message preview is replaced
                                            // and the activity result is set to RESULT_OK for the
                                            // activity that started this one.
                                            if (conversations.indexOf(conversation) == conversations.size() - 1) {
                                                mAdapter.iRepository.updateLastMessageWhatsApp("This message was deleted", mAdapter.userName);
                                                ((WhatsAppConversationActivity) view.getContext()).setResult(Activity.RESULT_OK);
                                            }
                                            // The message is removed before the save so the
                                            // written JSON leaves it out. The break below ends the
                                            // loop right away, so iteration never continues over
                                            // the changed list.
                                            conversations.remove(conversation);
                                            // The write runs on an io thread and emits the same
                                            // shortened list, which is delivered on the main
                                            // thread for the adapter refresh.
                                            Single.create((SingleOnSubscribe<List<Conversation>>) emitter -> {
                                                mAdapter.iRepository.updateConversationOfUserWhatsApp(mAdapter.gson.toJson(conversations), mAdapter.userName);
                                                emitter.onSuccess(conversations);
                                            }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new SingleObserver<List<Conversation>>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {

                                                        }

                                                        @Override
                                                        public void onSuccess(List<Conversation> latest) {
                                                            // The adapter now holds the shortened list itself,
                                                            // and every row is redrawn.
                                                            mAdapter.refreshConversation(latest);
                                                            ((WhatsAppConversationActivity) view.getContext()).showToast("Message Deleted");
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }
                                                    });
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /**
     * Unlike ChatRoomAdapter.getItem, this has no range check, so an index outside the list
     * reaches List.get directly.
     */
    public Conversation getItem(int position) {
        return mChatList.get(position);
    }

    /**
     * Returns the adapter's current list, which is null before the first refreshConversation.
     */
    public List<Conversation> getItems() {
        return mChatList;
    }
}
