/*
 * Lists the user's groups and lets the user create and delete them. onCreate injects the
 * presenter, adapter and layout manager, binds views, sets up the list and asks the presenter for
 * groups. Results come back through the View callbacks, which pass them to the adapter. Creating a
 * group goes from a name dialog to the presenter, and the onNewGroupCreated callback then opens
 * GroupListSelectionActivity in new-group mode. The activity listens on the EventBus only between
 * onStart and onStop, and it refetches groups on event types 0 and 2.
 */
package com.q4u.notificationsaver.ui.manage_groups.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.di.module.ManageModule;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.manage_groups.adapter.ManageGroupAdapter;
import com.q4u.notificationsaver.ui.manage_groups.contracts.ManageGroupContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.FirebaseUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageGroupActivity extends BaseActivity implements ManageGroupContracts.View {

  private static final String TAG = ManageGroupActivity.class.getName();
  /**
   * Request code that startForResult uses when launching this screen.
   */
  public static final int RQ_MANAGE_GROUP_ACTIVITY = 1993;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, ManageGroupActivity.class);
    activity.startActivity(intent);
  }

  public static void startForResult(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, ManageGroupActivity.class),
        RQ_MANAGE_GROUP_ACTIVITY);
  }

  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  @BindView(R.id.adsbanner) LinearLayout adsbanner;
  @Inject ManageGroupAdapter mAdapter;
  @Inject LinearLayoutManager mLinearLayoutManager;
  @Inject ManageGroupContracts.Presenter mPresenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manage_group);

    // Injection runs before the list is set up, because that setup uses the injected layout
    // manager and adapter.
    di().newManageGroupComponent(new ManageModule(this)).inject(this);

    ButterKnife.bind(this);
    ads_bannerHeader(adsbanner);

    setUpToolBar("Edit & Create Group", true);
    recyclerView.setLayoutManager(mLinearLayoutManager);
    recyclerView.setAdapter(mAdapter);
    mPresenter.fetchGroups();
  }

  /**
   * Shares its name with the presenter callback onNewGroupCreated(GroupEntity); this one handles
   * the button click and opens the name dialog.
   */
  @OnClick(R.id.fab_new_group) void onNewGroupCreated(View view) {
    showEditableDialog(getString(R.string.add_new_group),
        getResources().getText(android.R.string.ok).toString(),
        getResources().getText(android.R.string.cancel).toString(),
        new DialogActionListner() {
          @Override public void onPositiveButton(String... s) {
            Log.d("ManageGroupActivity", "Hello onPositiveButton gsfjsgjdgkj" + s[0]);
            // A null or empty name only shows a toast. Any other text, such as "Work", goes to the
            // presenter, whose onNewGroupCreated callback then opens the app picker for that
            // group.
            if (s[0] != null && !s[0].equals("")) {
              FirebaseUtils.applyFirebaseAnalytics(ManageGroupActivity.this , FirebaseUtils.AN_CREATE_NEW_GROUP_OK);

              mPresenter.createCustomGroup(s[0], getPackageManager());
            } else {
              Toast.makeText(ManageGroupActivity.this, "Please add group name", Toast.LENGTH_LONG)
                  .show();
            }
          }

          @Override public void onCancel() {
            FirebaseUtils.applyFirebaseAnalytics(ManageGroupActivity.this , FirebaseUtils.AN_CREATE_NEW_GROUP_CANCEL);

          }
        });

    ads_showFullAds();
  }

  /**
   * Forwards a delete by name to the presenter; its onGroupDeleted callback then refetches the
   * list.
   */
  public void deleteGroupForName(String groupName) {
    mPresenter.deleteGroupWithName(groupName);
  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void onGroupsFetched(List<GroupEntity> groupEntityList) {
    mAdapter.updateList(groupEntityList);
  }

  /**
   * Hands the per-group app lists, keyed by String, to the adapter alongside the groups from
   * onGroupsFetched.
   */
  @Override public void onCheckAppsFetched(Map<String, List<GroupList>> groupListMap) {
    mAdapter.updateContent(groupListMap);
  }

  @Override public void onNewGroupCreated(GroupEntity groupEntity) {
    Log.i(TAG, "onNewGroupCreated: [groupID : " + groupEntity.getGroupId() + "] [groupName : "
        + groupEntity.getGroupName() + "]");
    // Passes true so that the picker shows Done and blocks back until the user confirms.
    GroupListSelectionActivity.startNewGroup(this, groupEntity.getGroupName(), true);
  }

  @Override public void onGroupDeleted() {
    mPresenter.fetchGroups();
  }

  /**
   * Because delivery is sticky, an event posted while this screen was stopped, such as the one
   * from the Done button, arrives at the next register in onStart. The event stays sticky, so
   * every later register delivers it again. BACKGROUND mode runs this handler off the main thread
   * when the event is posted from it. Types 0 and 2 refetch groups; type 1 and any other type do
   * nothing.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
  public void onEvent(EventMessage eventMessage) {
    Log.i(TAG, "onEvent: eventType ManageGroup " + eventMessage.getEventType());
    switch (eventMessage.getEventType()) {
      case 0:
        mPresenter.fetchGroups();
        break;
      case 1:
        break;
      case 2:
        mPresenter.fetchGroups();
        break;
    }
  }

  /**
   * Registering here and unregistering in onStop keeps events away while the screen is hidden;
   * sticky delivery makes up for what was missed.
   */
  @Override protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onBackPressed() {
    // setResult comes before super.onBackPressed, which finishes the activity with that result.
    setResult(RESULT_OK);
    super.onBackPressed();
  }
}
