/*
 * Shows the saved notifications of the shopping group as a list, above a strip of icons for that
 * group's apps, and asks for confirmation before deleting a package's notifications. onCreate
 * injects the presenter, adapter and helpers. onViewCreated binds the views, wires the adapter and
 * asks the presenter for the list and the group apps, which updateList and onGroupAppListFetched
 * then draw. While the fragment is started it listens on the default EventBus: type 0 reloads the
 * list and type 5 refetches the app strip. onDestroyView releases the view so the retained
 * instance can bind again.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import com.google.gson.Gson;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.di.module.ShoppingModule;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.ShoppingContracts;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.FirebaseUtils;
import com.q4u.notificationsaver.utils.IDeleteCallback;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingFragment extends BaseFragment implements ShoppingContracts.View, IDeleteCallback {

    /**
     * The one shared instance returned by get(). setRetainInstance(true) also keeps this object
     * across activity re-creation.
     */
    private static ShoppingFragment INSTANCE = null;
    private final static String TAG = ShoppingFragment.class.getName();
    @Inject
    ShoppingContracts.Presenter mPresenter;
    @Inject
    AllNotificationAdapter mAdapter;

    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    @BindView(R.id.ll_app_count)
    LinearLayout ll_app_count;
    @BindView(R.id.no_notification_foundrelative)
    RelativeLayout no_notification_found;
    private Unbinder mButterUnbind;

    @Inject
    Gson gson;


    /**
     * Double-checked creation. The inner null test under the class lock stops two threads that
     * both saw null from creating two fragments.
     */
    public static ShoppingFragment get() {
        if (INSTANCE == null) {
            synchronized (ShoppingFragment.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ShoppingFragment();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the injected presenter and adapter across configuration changes, so only
        // the view is rebuilt.
        setRetainInstance(true);
        // Must run before onViewCreated, which calls mPresenter and mAdapter right away.
        di().newShoppingComponent(new ShoppingModule(this)).inject(ShoppingFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_shopping, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields used by every following line. The Unbinder is kept for
        // onDestroyView.
        mButterUnbind = ButterKnife.bind(ShoppingFragment.this, view);

        // Swaps the injected layout manager for a new one built on the current activity each time
        // a view is created.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter sends delete requests back to onNotificationDelete on this fragment.
        mAdapter.setOnDeleteCallback(this);
        recyclerView.setAdapter(mAdapter);
        ads_bannerHeader(adsbanner);
        mPresenter.prepareShoppingFragment();
        mPresenter.fetchGroupAppsList();
        FirebaseUtils.applyFirebaseAnalytics(getActivity(), FirebaseUtils.AN_SHOPPINGS_PAGE);
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void onNotificationDelete(final String packageName) {
        // Deletion waits for confirmation: only the positive button forwards the package to the
        // presenter. requireNonNull fails at once when the fragment has no activity.
        Log.i(TAG, "onNotificationDelete: " + packageName);
        showADialog("Delete " + Constants.getAppNameFromPackageName(Objects.requireNonNull(getActivity()), packageName) + " Notifications", "Delete", "Cancel", new BaseActivity.DialogActionListner() {
            @Override
            public void onPositiveButton(String... params) {
                mPresenter.deleteNotificationForPackage(packageName);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    @Override
    public void updateList(List<List<ItemEntity>> sList) {

        // Only a list of size zero shows the empty-state view. A null list hides it and is still
        // passed on to the adapter.
        if (sList != null && sList.size() == 0) {
            no_notification_found.setVisibility(View.VISIBLE);
        } else {
            no_notification_found.setVisibility(View.GONE);
        }
        mAdapter.updateList(sList, getActivity());
    }

    /**
     * Rebuilds the strip each time with at most five 40x40 icons and a "+N more apps" label for
     * the rest. An empty group shows "No apps in this group" instead. Example: 12 apps give len 5
     * and moreApps 7, so five icons followed by "  +7 more apps".
     */
    @Override
    public void onGroupAppListFetched(Map<String, List<GroupList>> groupApps) {
        if (groupApps == null) {
            return;
        }
        // Clearing the old children first stops repeated calls from stacking icons.
        if (ll_app_count != null && ll_app_count.getChildCount() > 0) {
            ll_app_count.removeAllViews();
        }
        // group key of the shopping group
        List<GroupList> appSelectorList = groupApps.get(Integer.toString(3));
        LinearLayout layout;
        int len = appSelectorList.size();
        if (len == 0) {
            layout = new LinearLayout(getActivity());
            layout.setGravity(Gravity.CENTER);
            final LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMarginEnd(10);
            layout.setLayoutParams(parms);

            TextView noApp = new TextView(getActivity());
            noApp.setGravity(Gravity.CENTER);
            noApp.setTextSize(10);
            noApp.setText("No apps in this group");
            noApp.setTypeface(noApp.getTypeface(), Typeface.BOLD);
            layout.addView(noApp);

            ll_app_count.addView(layout);
            return;
        }
        if (len > 5) {
            len = 5;
        }
        // Taken from the full size after len is capped, so it is positive only when there are more
        // than five apps.
        int moreApps = appSelectorList.size() - len;
        for (int i = 0; i < len; i++) {
            layout = new LinearLayout(getActivity());

            // LayoutParams takes raw pixels, so these sizes and the 10-pixel margin are not
            // density-scaled.
            final LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(40,
                    40);
            parms.setMarginEnd(10);
            layout.setLayoutParams(parms);

            ImageView icon = new ImageView(getActivity());
            Drawable myIcon = Constants.getAppIcon(appSelectorList.get(i).packageName, getActivity());
            icon.setImageDrawable(myIcon);
            layout.addView(icon);
            ll_app_count.addView(layout);
        }
        if (moreApps > 0) {
            layout = new LinearLayout(getActivity());
            layout.setGravity(Gravity.CENTER);
            final LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMarginEnd(10);
            layout.setLayoutParams(parms);

            TextView noApp = new TextView(getActivity());
            noApp.setGravity(Gravity.CENTER);
            noApp.setTextSize(10);
            noApp.setText("  +" + moreApps + " more apps");
            noApp.setTypeface(noApp.getTypeface(), Typeface.BOLD);
            layout.addView(noApp);

            ll_app_count.addView(layout);


        }

    }

    /**
     * Reached through the view binding's debouncing click listener. It logs an analytics event,
     * then opens the group selection screen for "Shopping".
     */
    @OnClick(R.id.tv_edit_group)
    void editGroups(View view) {
        FirebaseUtils.applyFirebaseAnalytics(view.getContext(), FirebaseUtils.AN_SHOPPINGS_PAGE_EDIT);
        GroupListSelectionActivity.start(getActivity(), "Shopping");
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDestroyView() {
        // The injected adapter outlives each view of this retained fragment, so detaching it lets
        // the old RecyclerView let go of it.
        recyclerView.setAdapter(null);
        super.onDestroyView();
        // The presenter's pending loads end with the view, and a new view loads again.
        mPresenter.onCleared();
        // The bound view fields stay null until the next onViewCreated binds them again.
        mButterUnbind.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop. The sticky subscription means the last posted
        // EventMessage is delivered as soon as this registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        // Runs on the main thread. Type 5 refetches the group apps for the strip, type 0 reloads
        // the notification list, and other types are ignored.
        if (eventMessage.getEventType() == 5) {
            System.out.println("AllNotificationFragment.onEvent :: ShoppingFragment");
            mPresenter.fetchGroupAppsList();
        } else if (eventMessage.getEventType() == 0) {
            mPresenter.prepareShoppingFragment();
        }
    }

    /**
     * Lets outside callers refresh both the notification list and the app strip.
     */
    public void notifyFragment() {
        mPresenter.prepareShoppingFragment();
        mPresenter.fetchGroupAppsList();
    }
}
