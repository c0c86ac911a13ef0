/*
 * Shows the apps listed for one group, chosen by name, in a RecyclerView. The static starters put
 * the group name into the intent, and for a new group a flag as well. onCreate reads these extras,
 * builds the injection component with the name, connects the injected layout manager and adapter
 * to the list, then asks the presenter for the group's apps, which come back through
 * refreshAdapter. For a new group the Done button is shown and back is blocked, so the user leaves
 * through Done, which posts a sticky event telling other screens to reload.
 */
package com.q4u.notificationsaver.ui.manage_groups.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.di.module.GroupListSelectionModule;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.manage_groups.adapter.GroupAppSelectionAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.GroupListContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.DividerItemDecorationWithMargin;
import com.q4u.notificationsaver.utils.FirebaseUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupListSelectionActivity extends BaseActivity implements GroupListContracts.View {

  private static final String TAG = GroupListSelectionActivity.class.getName();
  @Inject GroupAppSelectionAdapter mAdapter;
  @Inject LinearLayoutManager mLinearLayoutManager;
  @Inject GroupListContracts.Presenter mPresenter;
  private boolean isNewGroup;

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  /**
   * Extra keys written by both starters and read back in onCreate.
   */
  private static final String KEY_GROUP_NAME = "_group_name";
  private static final String KEY_NEW_GROUP = "_new_group";
  @BindView(R.id.done) RelativeLayout layoutDone;

  /**
   * Opens an existing group; no new-group flag is put, so onCreate reads it as false and back
   * works as usual.
   */
  public static void start(Context context, String groupName) {
    Intent intent = new Intent(context, GroupListSelectionActivity.class);
    intent.putExtra(KEY_GROUP_NAME, groupName);
    context.startActivity(intent);
  }

  public static void startNewGroup(Context context, String groupName, boolean isNewGroup) {
    Intent intent = new Intent(context, GroupListSelectionActivity.class);
    intent.putExtra(KEY_GROUP_NAME, groupName);
    intent.putExtra(KEY_NEW_GROUP, isNewGroup);
    context.startActivity(intent);
  }

  /**
   * The event is sent after finish and is sticky, so a subscriber that is unregistered at this
   * moment still gets it when it registers again. ManageGroupActivity, for example, registers in
   * onStart and refetches its groups on type 0.
   */
  @OnClick(R.id.done) void setLayoutDone(View view) {
    FirebaseUtils.applyFirebaseAnalytics(this , FirebaseUtils.AN_ADD_APPS_NEW_GROUP_DONE);
    finish();
    EventBus.getDefault().postSticky(new EventMessage(0));

    ads_showFullAds();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_app_selection);
    ButterKnife.bind(this);
    setUpToolBar("Add apps to group", true);

    // Any exception during setup, including a missing extras bundle, ends in the toast below and
    // leaves the list without an adapter.
    try {
      Intent intent = getIntent();
      if (intent != null) {
        String groupName = getIntent().getExtras().getString(KEY_GROUP_NAME);
        Log.i(TAG, "editGroups: grouID oncreate " + groupName);
        // Injection needs the group name, so it waits until the extras are read; the injected
        // fields stay null until this call.
        di().newGroupListSelectionComponent(new GroupListSelectionModule(this, groupName))
            .inject(this);
        // getBoolean returns false when the key is absent, as it is after start().
        isNewGroup = getIntent().getExtras().getBoolean(KEY_NEW_GROUP);
        if (isNewGroup) {
          layoutDone.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(
            new DividerItemDecorationWithMargin(this, R.drawable.rv_item_decorator_divider));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.fetchAppsOfGroupsByGroupName(groupName);
      }
    } catch (Exception e) {
      showToast("Error in processing");
    }
  }

  /**
   * Presenter callback with the fetched rows; the adapter replaces its list with them.
   */
  @Override public void refreshAdapter(List<GroupList> finalArrayList) {
    Log.i(TAG, "editGroups: grouID result " + finalArrayList.size());
    mAdapter.updateList(finalArrayList);
  }

  /**
   * For a new group, back only shows a toast, so Done is the way out and its reload event gets
   * posted.
   */
  @Override public void onBackPressed() {
    if (isNewGroup) {
      showToast("Press Done");
    } else {
      super.onBackPressed();
    }
  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }
}
