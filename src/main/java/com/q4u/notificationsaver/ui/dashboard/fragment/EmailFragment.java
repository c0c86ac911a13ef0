/*
 * Shows the saved notifications and the app strip for the fixed group named "Emails".
 * onViewCreated starts both loads, and notifyFragment runs them again. EventBus messages received
 * between onStart and onStop also trigger reloads: event type 5 reloads the app strip and type 0
 * reloads the notification list. updateList and onGroupAppListFetched draw the results, both using
 * the same empty placeholder. Injection in onCreate has to happen before the view is built,
 * because onViewCreated uses the adapter and presenter right away.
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

import com.google.gson.Gson;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.di.module.EmailModule;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.EmailContracts;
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

public class EmailFragment extends BaseFragment implements EmailContracts.View, IDeleteCallback {
    /**
     * The one shared instance that get hands out, held in a static field.
     */
    private static EmailFragment INSTANCE;
    private static final String TAG = EmailFragment.class.getName();

    @Inject
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    Gson gson;
    @Inject
    AllNotificationAdapter mAdapter;
    @Inject
    EmailContracts.Presenter mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    @BindView(R.id.ll_app_count)
    LinearLayout ll_app_count;
    @BindView(R.id.no_notification_foundrelative)
    RelativeLayout no_notification_found;
    private Unbinder mButterUnbind;

    /**
     * Creates the instance on the first call and returns that same object afterwards. The null
     * check is repeated inside the lock so that racing first calls still create only one instance.
     */
    public static EmailFragment get() {
        if (INSTANCE == null) {
            synchronized (EmailFragment.class) {
                if (INSTANCE == null)
                    INSTANCE = new EmailFragment();
            }

        }
        return INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the injection below runs once per
        // instance.
        this.setRetainInstance(true);
        di().newEmailComponent(new EmailModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_email, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButterUnbind = ButterKnife.bind(this, view);
        // A new layout manager is needed per view, because one that is still attached to an
        // earlier RecyclerView cannot be set on a new one.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter.setOnDeleteCallback(this);
        recyclerView.setAdapter(mAdapter);
        ads_bannerHeader(adsbanner);
        // Both loads start every time a view is created, so a rebuilt view fetches its data again.
        mPresenter.prepareEmailFragment();
        mPresenter.fetchGroupAppsList();
        FirebaseUtils.applyFirebaseAnalytics(getActivity(),FirebaseUtils.AN_EMAILS_PAGE);

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Asks for confirmation and, only on the positive button, deletes the package's notifications.
     * No group name is passed, unlike the dynamic group fragment. getActivity must be non-null.
     */
    @Override
    public void onNotificationDelete(final String packageName) {
        Log.i(TAG, "onNotificationDelete: " + packageName);
        showADialog("Delete " + Constants.getAppNameFromPackageName(Objects.requireNonNull(getActivity()), packageName) + " Notifications", "Delete", "Cancel", new BaseActivity.DialogActionListner() {
            @Override
            public void onPositiveButton(String... data) {

                mPresenter.deleteNotificationForPackage(packageName);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void updateList(List<List<ItemEntity>> list) {
        if (list != null && list.size() == 0) {
            no_notification_found.setVisibility(View.VISIBLE);
        } else {
            no_notification_found.setVisibility(View.GONE);
        }
        mAdapter.updateList(list, getActivity());
    }

    @Override
    public void onGroupAppListFetched(Map<String, List<GroupList>> apps) {
        if (apps == null) return;
        if (ll_app_count != null){
            if (ll_app_count.getChildCount() > 0)
                ll_app_count.removeAllViews();
        }
        // The map has to contain the key "2", because a missing entry gives null and size() would
        // fail on it.
        List<GroupList> lists = apps.get(Integer.toString(2));
        // An empty app list shows a text label and returns. This method leaves the placeholder
        // unchanged.
        if (lists.size() == 0) {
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
            return;
        }

        // Caps the strip at five icons. Example: 7 apps give 5 icons and the label "  +2 more
        // apps".
        int visibleApps = lists.size() > 5 ? 5 : lists.size();
        int extraApps = lists.size() - visibleApps;


        LinearLayout linearLayout;
        for (int i = 0; i < visibleApps; i++) {

            linearLayout = new LinearLayout(getActivity());
            // These width and height values are in pixels, giving a fixed 40×40 box per icon.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(40, 40);
            param.setMarginEnd(10);
            linearLayout.setLayoutParams(param);

            ImageView imageView = new ImageView(getActivity());
            imageView.setImageDrawable(Constants.getAppIcon(lists.get(i).packageName, getActivity()));
            linearLayout.addView(imageView);

            ll_app_count.addView(linearLayout);
        }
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


    @OnClick(R.id.tv_edit_group)
    void editGroups(View v) {
        FirebaseUtils.applyFirebaseAnalytics(v.getContext(),FirebaseUtils.AN_EMAILS_PAGE_EDIT);
        // The group name passed here is the fixed string "Emails", not a stored field.
        GroupListSelectionActivity.start(getActivity(), "Emails");
    }
    @Override
    public void onDestroyView() {
        // Detaching the adapter drops its link to the destroyed RecyclerView, so the retained
        // adapter does not keep it.
        recyclerView.setAdapter(null);
        super.onDestroyView();
        // The presenter's pending loads end with the view, and a new view loads again.
        mPresenter.onCleared();
        mButterUnbind.unbind();
    }

    @Override
    public void onStart() {
        // Registration runs from onStart to onStop, so events reach this fragment only while it is
        // started.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart. EventBus throws when the same subscriber is
        // registered twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a message posted sticky while this fragment was stopped
     * is delivered when it registers in onStart. The handler runs on the main thread, so it can
     * touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Type 5 reloads the app strip, type 0 reloads the notification list, and any other type
        // is ignored.
        if (eventMessage.getEventType() == 5) {
            System.out.println("AllNotificationFragment.onEvent :: EmailsFragment");
            mPresenter.fetchGroupAppsList();
        }else if (eventMessage.getEventType() == 0){
            mPresenter.prepareEmailFragment();
        }
    }

    /**
     * Public hook that reruns both loads, the same pair that onViewCreated starts.
     */
    public void notifyFragment(){
        mPresenter.prepareEmailFragment();
        mPresenter.fetchGroupAppsList();
    }

}
