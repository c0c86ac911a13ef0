/*
 * Lists saved chat rooms with pull-to-refresh and lets the user open one or select several for
 * deletion. onCreate builds the repository, presenter and adapter once. onViewCreated binds views,
 * attaches the adapter and asks the presenter for rooms, which return through loadChatRooms. A tap
 * opens a conversation, while a long press starts an action mode that toggles names in
 * mSelectedChats, which the adapter uses to highlight rows. Deleting removes the selected rooms
 * from the repository and the adapter's list, and ending the mode clears the selection.
 */
package com.q4u.notificationsaver.ui.skype_message.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.IRepository;
import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.data.room.entity.SkypeEntity;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.ui.skype_message.activity.SkypeChatActivity;
import com.q4u.notificationsaver.ui.skype_message.activity.SkypeConversationActivity;
import com.q4u.notificationsaver.ui.skype_message.adapter.SkypeChatRoomAdapter;
import com.q4u.notificationsaver.ui.skype_message.contracts.SkypeChatContracts;
import com.q4u.notificationsaver.ui.skype_message.presenter.SkypeChatPresenter;
import com.q4u.notificationsaver.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SkypeChatFragment extends BaseFragment implements SkypeChatContracts.ChatView,
        ActionMode.Callback {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.parentEmpty)
    LinearLayout noChatLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Set when the selection mode starts and cleared in onDestroyActionMode. canOpenConversations
     * and multiSelect both depend on it.
     */
    private ActionMode actionMode = null;
    /**
     * True from the first long press until the action mode ends. It decides whether a tap toggles
     * selection or opens a chat.
     */
    private boolean isMultiSelect = false;

    private SkypeChatRoomAdapter mAdapter;

    private Unbinder mButterUnbind;
    private SkypeChatContracts.ChatPresenter mPresenter;
    /**
     * Names of selected rooms, handed to the adapter by reference through refreshSelectedChat.
     */
    private List<String> mSelectedChats = new ArrayList<>();

    private IRepository iRepository;

    public static SkypeChatFragment instantiateFragment() {
        return new SkypeChatFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the repository, presenter and
        // adapter built here survive while the views are rebuilt in onViewCreated.
        setRetainInstance(true);
        iRepository = new Repository(AppDatabase.get(getContext()));
        // The presenter takes the concrete Repository, hence the cast of the interface-typed
        // field.
        mPresenter = new SkypeChatPresenter(this, (Repository) iRepository);
        mAdapter = new SkypeChatRoomAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButterUnbind = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // A pull-to-refresh reloads through the presenter, and loadChatRooms later stops the
        // spinner.
        refreshLayout.setOnRefreshListener(() -> mPresenter.loadChatRooms());
        mPresenter.loadChatRooms();



        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (isMultiSelect) {
                            multiSelect(position);

                        } else {

                            // Outside selection mode, a tap opens that room's conversation by its
                            // name and then calls ads_showFullAds.
                            SkypeConversationActivity.start(getActivity(), mAdapter.getItem(position).getName());
                            ads_showFullAds();
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                        // Only the first long press starts the action mode. Later long presses
                        // just toggle selection like a tap.
                        if (!isMultiSelect) {
                            isMultiSelect = true;

                            if (actionMode == null) {
                                // Passing this fragment as the callback routes the mode's create,
                                // click and destroy events to the methods below.
                                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(SkypeChatFragment.this); // show ActionMode.
                            }
                        }

                        multiSelect(position);

                    }
                }));
    }

    /**
     * Toggles the room's name only while the action mode exists. The title shows the count, e.g.
     * two selected names fill the item-selected string with 2. Removing the last name finishes the
     * mode, which clears the selection through onDestroyActionMode.
     */
    private void multiSelect(int position) {
        SkypeEntity chatRoom = mAdapter.getItem(position);

        if (chatRoom != null) {

            if (actionMode != null) {

                if (mSelectedChats.contains(chatRoom.getName())) {
                    mSelectedChats.remove(chatRoom.getName());

                } else {
                    mSelectedChats.add(chatRoom.getName());
                }

                if (mSelectedChats.size() > 0)
                    actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected,
                            mSelectedChats.size()));
                else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }

                // Pushes the same list to the adapter so the highlights redraw.
                mAdapter.refreshSelectedChat(mSelectedChats);
            }
        }
    }


    /**
     * The host must be SkypeChatActivity for the cast to work. Returning true lets the mode start
     * with the delete menu.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        ((SkypeChatActivity) getActivity()).setActionbarVisible(true);

        mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // From API level 21, the status bar is made opaque and given the dark primary colour while
        // the mode is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        return true;

    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // Without braces, the if covers only the dialog call, so any other item does nothing.
        // Deletion waits for the dialog's positive button, and the method returns false either
        // way.
        if (item.getItemId() == R.id.menu_delete)

            ((SkypeChatActivity) getActivity()).showADialog(getResources().getString(R.string.delete_selected_chatrooms,
                    mSelectedChats.size()), getResources().getString(R.string.delete), getResources().getString(R.string.cancel),
                    new BaseActivity.DialogActionListner() {
                        @Override
                        public void onPositiveButton(String... data) {

                            // Iterates a copy because matching rooms are removed from the
                            // adapter's live list inside the loop.
                            for (SkypeEntity entity : new ArrayList<>(mAdapter.getItems())) {
                                if (mSelectedChats.contains(entity.getName())) {

                                    // Each selected room is deleted by name through two repository
                                    // calls, then dropped from the adapter's list, with one toast
                                    // per deleted room.
                                    iRepository.deleteUserSkype(entity.getName());
                                    iRepository.deleteWhatsAppOrSkypeUserWithName(entity.getName(), "com.skype.raider");
                                    mAdapter.getItems().remove(entity);
                                    ((SkypeChatActivity) getActivity()).showToast(getActivity().getResources().getString(R.string.image_delete));
                                }
                            }

                            // One redraw after the loop. Finishing the mode then resets the
                            // selection via onDestroyActionMode.
                            mAdapter.refreshList();
                            if (actionMode != null) {
                                actionMode.finish();
                            }

                        }

                        @Override
                        public void onCancel() {
                        }
                    });


        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends: the user closing it, the selection emptying, or a delete.
        // The adapter gets a fresh empty list so no row stays highlighted.
        actionMode = null;
        isMultiSelect = false;
        mSelectedChats = new ArrayList<>();
        mAdapter.refreshSelectedChat(new ArrayList<>());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding happens in onViewCreated, so the unbinder is null if the view was never created.
        if (mButterUnbind != null) {
            mButterUnbind.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is released only when the fragment itself is destroyed, not with its view,
        // which fits the retained instance.
        if (mPresenter != null)
            mPresenter.onCleared();
    }

    /**
     * The presenter's callback. It stops the refresh spinner and swaps the adapter data, then
     * shows the empty-state layout for an empty list and hides it otherwise.
     */
    @Override
    public void loadChatRooms(List<SkypeEntity> chatRooms) {
        System.out.println("WhatsAppChatFragment.loadChatRooms " + chatRooms.size());
        refreshLayout.setRefreshing(false);
        // The list shows what was loaded, so rooms deleted meanwhile leave it.
        mAdapter.refreshChatRoom(chatRooms);
        if (chatRooms != null && chatRooms.size() > 0) {
            noChatLayout.setVisibility(View.GONE);
        } else {
            noChatLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Any returning activity result, whatever its codes, triggers a refresh through the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.refreshChatRooms();
        }
    }

    /**
     * Lets the host hold back opening conversations while a selection mode is active.
     */
    public boolean canOpenConversations() {
        return actionMode == null;
    }

}
