/*
 * Shows the list of WhatsApp chat rooms and lets the user open one room or select several and
 * delete them. The presenter and adapter are built in onCreate, before onViewCreated binds the
 * views and asks the presenter for rooms. The presenter calls back into loadChatRooms, which fills
 * the adapter and switches the empty layout. A long press starts a support action mode, and the
 * fields actionMode, isMultiSelect and mSelectedChats then track the selection. Ending the action
 * mode, by a delete or otherwise, resets all three fields.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import com.q4u.notificationsaver.data.room.entity.WhatsAppEntity;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppChatActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.activity.WhatsAppConversationActivity;
import com.q4u.notificationsaver.ui.whatsapp_message.adapter.ChatRoomAdapter;
import com.q4u.notificationsaver.ui.whatsapp_message.contracts.WhatsAppChatContracts;
import com.q4u.notificationsaver.ui.whatsapp_message.presenter.WhatsAppChatPresenter;
import com.q4u.notificationsaver.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WhatsAppChatFragment extends BaseFragment implements WhatsAppChatContracts.ChatView, ActionMode.Callback {


    /**
     * Built in onCreate with this view and the same repository used for deletes, and cleared in
     * onDestroy.
     */
    private WhatsAppChatContracts.ChatPresenter mPresenter;
    private ChatRoomAdapter mAdapter;
    private Unbinder mButterUnbind;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.parentEmpty)
    LinearLayout noChatLayout;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Non-null while the selection bar is on screen, and canOpenConversations reads it.
     */
    private ActionMode actionMode = null;
    private boolean isMultiSelect = false;
    private IRepository iRepository;
    /**
     * Holds the names of the selected rooms, so a selection follows a room's name rather than its
     * position in the list.
     */
    private List<String> mSelectedChats =  new ArrayList<>();

    public static WhatsAppChatFragment instantiateFragment() {
        return new WhatsAppChatFragment();
    }

    public WhatsAppChatFragment() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance keeps the presenter, adapter and selection across configuration
        // changes instead of building them again.
        this.setRetainInstance(true);
        // One repository instance serves two roles: it is handed to the presenter and kept as
        // iRepository for the deletes in the confirm dialog.
        Repository repository = new Repository(AppDatabase.get(getContext()));
        iRepository = repository;
        mPresenter = new WhatsAppChatPresenter(this, repository);
        // Created before the view exists so that onViewCreated can attach it, and so a retained
        // instance keeps the same adapter.
        mAdapter = new ChatRoomAdapter(getActivity());
 
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void hideProgress() {

    }

 

    @Override
    public void showProgress() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any bound view is touched, because mRecyclerView, noChatLayout and
        // refreshLayout stay null until then.
        mButterUnbind = ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // A swipe asks for a reload, and loadChatRooms stops the spinner when the result arrives.
        refreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadChatRooms();
        });

        mPresenter.loadChatRooms();

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        System.out.println("WhatsAppChatFragment.onItemClick" + position);
                        // While selecting, a tap toggles the room instead of opening it.
                        if (isMultiSelect)

                            multiSelect(position);
                        else {
                            WhatsAppConversationActivity.start(getActivity(), mAdapter.getItem(position).getName());
                            ads_showFullAds();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // Only the first long press starts the action mode. Later long presses
                        // just toggle a room, because isMultiSelect is already set.
                        if (!isMultiSelect) {
                            isMultiSelect = true;

                            if (actionMode == null) {
                                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(WhatsAppChatFragment.this);
                            }
                        }
                        multiSelect(position);

                    }
                }));
    }

    /**
     * Toggles the room's name in the selection. For example, pressing A and then B gives a title
     * with 2. Tapping A again gives 1, and tapping B then empties the set, clears the title and
     * finishes the mode. Nothing happens if there is no item at that position or no action mode.
     */
    private void multiSelect(int position) {

        WhatsAppEntity data = mAdapter.getItem(position);
        if (data != null && actionMode != null) {
            if (mSelectedChats.contains(data.getName()))
                mSelectedChats.remove(data.getName());
            else
                mSelectedChats.add(data.getName());

            if (mSelectedChats.size() > 0)
                actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, mSelectedChats.size()));
            else {
                actionMode.setTitle("");
                actionMode.finish();
            }
            mAdapter.refreshSelectedChat(mSelectedChats);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ((WhatsAppChatActivity) getActivity()).setActionbarVisible(true);
        mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // setStatusBarColor exists only from API 21, so older devices keep their status bar as it
        // is.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();
        // Deletion waits for the user's confirmation, and the dialog text includes the number of
        // selected rooms.
        if (id == R.id.menu_delete) {
            ((WhatsAppChatActivity) getActivity()).showADialog(getResources().getString(R.string.delete_selected_chatrooms, mSelectedChats.size()), getResources().getString(R.string.delete), getResources().getString(R.string.cancel), new BaseActivity.DialogActionListner() {


                        @Override
                        public void onPositiveButton(String... values) {
                            // Loops over a copy because the loop removes rooms from the adapter's
                            // own list. Removing from the list being iterated would throw a
                            // ConcurrentModificationException.
                            for (WhatsAppEntity item : new ArrayList<>(mAdapter.getItems())) {
                                if (mSelectedChats.contains(item.getName())) {
                                    Log.d("WhatsAppChatFragment", "Hello onPositiveButton fshdjfgas " + item.getName());
                                    // Removes the room from two stores by name. The second call is
                                    // limited to the com.whatsapp package.
                                    iRepository.deleteUserWhatsApp(item.getName());
                                    iRepository.deleteWhatsAppOrSkypeUserWithName(item.getName(), "com.whatsapp");
                                    // Drops the room from the adapter right away, so the list
                                    // changes without a reload.
                                    mAdapter.getItems().remove(item);
                                    ((WhatsAppChatActivity)getActivity()).showToast(getActivity().getResources().getString(R.string.image_delete));
                                }
                            }

                            mAdapter.refreshList();
                            // Finishing triggers onDestroyActionMode, which clears the selection
                            // state.
                            if (actionMode != null)
                                actionMode.finish();

                        }

                        @Override
                        public void onCancel() {
                        }


                    });
        }
        
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, by finish or by the user closing it, and returns the
        // fragment to plain tap-to-open mode with no rooms highlighted.
        actionMode = null;
        isMultiSelect = false;
        mSelectedChats = new ArrayList<>();
        mAdapter.refreshSelectedChat(new ArrayList<>());
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Guards against onDestroyView running without a bind having happened.
        if (mButterUnbind != null) {
            mButterUnbind.unbind();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Called from onDestroy rather than onDestroyView, so a retained presenter outlives
            // view recreation.
            mPresenter.onCleared();
        }
    }

    @Override
    public void loadChatRooms(List<WhatsAppEntity> list ) {

        System.out.println("WhatsAppChatFragment.loadChatRooms "+list.size());
        // Stops the spinner whether the load came from a swipe or from onViewCreated.
        refreshLayout.setRefreshing(false);


        // The list shows what was loaded, so rooms deleted meanwhile leave it; an empty result
        // shows the empty layout and a result with chats hides it.
        mAdapter.refreshChatRoom(list);
        if (list != null && list.size() >0){
            noChatLayout.setVisibility(View.GONE);
        }else{
            noChatLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (mPresenter != null) {
            // Refreshes after any returned activity, whatever the request or result code.
            mPresenter.refreshChatRooms();
        }
    }

    /**
     * True only while no action mode is active.
     */
    public boolean canOpenConversations(){
        return actionMode == null;
    }

}
