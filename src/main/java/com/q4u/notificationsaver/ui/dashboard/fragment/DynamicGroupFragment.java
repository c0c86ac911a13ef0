/*
 * Shows the saved notifications and the app icons of one group, where the group is picked at run
 * time through fetchDataForGroup. onCreate fills the presenter, adapter and layout manager by
 * injection, and onViewCreated binds the views and attaches the adapter. fetchDataForGroup stores
 * the group name and asks the presenter for two loads: the notification list and the group's app
 * list. updateList and onGroupAppListFetched draw whatever is handed back. The stored groupName is
 * also read by deletes and by the edit button, so fetchDataForGroup has to run before either of
 * them is used.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.di.module.DynamicFragmentModule;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.DynamicFragmentContract;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.FirebaseUtils;
import com.q4u.notificationsaver.utils.IDeleteCallback;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class DynamicGroupFragment extends BaseFragment implements DynamicFragmentContract.View, IDeleteCallback {
    /**
     * The one shared instance that get hands out, held in a static field.
     */
    private static DynamicGroupFragment INSTANCE;
    private static final String TAG = DynamicGroupFragment.class.getName();
    @Inject
    DynamicFragmentContract.Presenter mPresenter;
    @Inject
    AllNotificationAdapter gridAdapter;
    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bannerads)
    LinearLayout bannerads;

    @BindView(R.id.ll_app_count)
    LinearLayout ll_app_count;
    @BindView(R.id.no_notification_foundrelative)
    RelativeLayout no_notification_found;
    private Unbinder mButterUnbind;

    /**
     * The group last passed to fetchDataForGroup. It is null before the first call, and it is read
     * again whenever a delete is confirmed or the edit screen is opened.
     */
    private String groupName;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * null check is repeated inside the lock so that two threads racing through the first call
     * still create only one instance.
     */
    public static DynamicGroupFragment get() {
        if (INSTANCE == null) {
            synchronized (DynamicGroupFragment.class) {
                if (INSTANCE == null)
                    INSTANCE = new DynamicGroupFragment();
            }
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so onCreate, and the injection below
        // with it, runs once per instance and not on every rotation.
        this.setRetainInstance(true);
        // Builds a component with this fragment as the view and fills the @Inject fields. The
        // adapter and presenter have to be set before onViewCreated uses them.
        di().newDynamicFragmentComponent(new DynamicFragmentModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dynamic_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the view fields used below stay null until it runs.
        // The returned Unbinder is released in onDestroyView.
        mButterUnbind = ButterKnife.bind(this, view);
        // A new layout manager is made for each new view. The retained instance outlives its old
        // RecyclerView, and setting a layout manager that is still attached to another
        // RecyclerView throws.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Routes the adapter's delete action back to onNotificationDelete here.
        gridAdapter.setOnDeleteCallback(this);
        recyclerView.setAdapter(gridAdapter);
        ads_bannerHeader(bannerads);
        FirebaseUtils.applyFirebaseAnalytics(getActivity(),FirebaseUtils.AN_DYNAMIC_PAGE);
    }

    /**
     * Each call replaces groupName and starts both loads again, so calling it with another name
     * switches the whole screen to that group.
     */
    public void fetchDataForGroup(String groupName) {
        this.groupName = groupName;
        Log.i(TAG, "fetchDataForGroup: in here " + groupName);
        mPresenter.fetchAllNotificationsForGroup(groupName);
        mPresenter.fetchGroupAppsList(groupName);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Called by the adapter with a package name. It asks for confirmation first and deletes only
     * when the positive button is pressed. getActivity must be non-null, so this has to run while
     * the fragment is attached.
     */
    @Override
    public void onNotificationDelete(final String packageName) {
        Log.i(TAG, "onNotificationDelete: " + packageName);
        showADialog("Delete " + Constants.getAppNameFromPackageName(Objects.requireNonNull(getActivity()), packageName) + " Notifications", "Delete", "Cancel", new BaseActivity.DialogActionListner() {
            @Override
            public void onPositiveButton(String... data) {
                // groupName is read when the button is pressed, not when the dialog opens. If
                // fetchDataForGroup ran in between, the delete applies to the newer group.
                mPresenter.deleteNotificationForPackage(packageName, groupName);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens group selection for the current groupName, which is still null if no group has been
     * fetched yet.
     */
    @OnClick(R.id.tv_edit_group)
    void editGroups(View v){
        FirebaseUtils.applyFirebaseAnalytics(v.getContext(),FirebaseUtils.AN_DYNAMIC_PAGE_EDIT);
        GroupListSelectionActivity.start(getActivity(), groupName);
    }

    /**
     * Expects a non-null list. An outer list with no entries shows the empty placeholder, and any
     * other size hides it. The adapter then receives the list in both cases.
     */
    @Override
    public void updateList(List<List<ItemEntity>> list) {
        System.out.println("DynamicGroupFragment.updateList ::>001 "+ list.size());
        if (list.size()==0){
            System.out.println("DynamicGroupFragment.updateList ::>002 ");
            no_notification_found.setVisibility(View.VISIBLE);
        }else {
            System.out.println("DynamicGroupFragment.updateList ::>003 ");
            no_notification_found.setVisibility(View.GONE);
        }
        System.out.println("DynamicGroupFragment.updateList ::>004 ");
        gridAdapter.updateList(list, getActivity());
    }

    /**
     * Rebuilds the icon strip from the app list stored under the key number. It shows at most five
     * icons, plus a "+N more apps" label for the rest. Example: 8 apps give 5 icons and "+3 more
     * apps". 5 apps give 5 icons and no label. 0 apps give the text "No apps in this group".
     */
    @Override
    public void onGroupAppListFetched(Map<String, List<GroupList>> apps, String number) {
        // A null map leaves the strip as it was.
        if (apps == null) return;
        // Old children are removed first, so repeated calls replace the strip instead of adding to
        // it.
        if (ll_app_count != null) {
            if (ll_app_count.getChildCount() > 0)
                ll_app_count.removeAllViews();
        }
        Log.i(TAG, "onGroupAppListFetched: isCalled " + number);
        // number has to be a key in apps, because a missing key gives null and the size() call
        // below would fail on it.
        List<GroupList> lists = apps.get(number);


        // Caps the strip at five icons. Example: 12 apps give visibleApps = 5 and extraApps = 7.
        int visibleApps = lists.size() > 5 ? 5 : lists.size();
        int extraApps = lists.size() - visibleApps;

        // This branch is the empty group: it shows a text label where the icons would go, sets the
        // placeholder, and returns.
        if (visibleApps == 0) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMarginEnd(10);
            linearLayout.setLayoutParams(param);
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(10);
            textView.setText("No apps in this group");
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            linearLayout.addView(textView);
            ll_app_count.addView(linearLayout);
            // This sets the same placeholder that updateList controls, so its visibility is
            // decided by whichever of the two methods runs last.
            if (lists.size() == 0){
                no_notification_found.setVisibility(View.VISIBLE);
            }else {
                no_notification_found.setVisibility(View.GONE);
            }
            return;
        }


        LinearLayout linearLayout;
        for (int i = 0; i < visibleApps; i++) {

            linearLayout = new LinearLayout(getActivity());
            // These width and height values are in pixels, which gives a fixed 40×40 box per icon.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(40, 40);
            param.setMarginEnd(10);
            linearLayout.setLayoutParams(param);

            ImageView imageView = new ImageView(getActivity());
            imageView.setImageDrawable(Constants.getAppIcon(lists.get(i).packageName, getActivity()));
            linearLayout.addView(imageView);

            ll_app_count.addView(linearLayout);
        }
        // The label appears only when there are more than five apps. Its text reads, for example,
        // "  +3 more apps".
        if (extraApps > 0) {
            linearLayout = new LinearLayout(getActivity());
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMarginEnd(10);
            linearLayout.setLayoutParams(param);

            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(10);
            textView.setText("  +" + extraApps + " more apps");
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            linearLayout.addView(textView);
            ll_app_count.addView(linearLayout);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter drops its link to this view's RecyclerView, so the retained
        // adapter does not hold on to the destroyed view.
        recyclerView.setAdapter(null);
        super.onDestroyView();
        // The presenter's pending loads end with the view, and a new view loads again.
        mPresenter.onCleared();
        // Nulls the bound view fields and removes the edit listener. After this, the view fields
        // stay null until the next onViewCreated.
        mButterUnbind.unbind();
    }

}
