/*
 * Shows the dashboard page that lists all saved notifications in a RecyclerView, next to a card
 * with up to three recent status files, ad slots and a clear-all button. Dependencies are injected
 * in onCreate and views are bound in onViewCreated, which then starts the status presenter and
 * asks the notification presenter for data; the results arrive through updateList and loadStatus.
 * One shared instance is handed out and retained across configuration changes, and while started
 * it listens on EventBus so that an event of type 0 reloads the list. Deletions go through
 * confirmation dialogs that call back into the presenter.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adshandler.AHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.eventbus.EventMessage;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.di.module.AllNotificationModule;
import com.q4u.notificationsaver.service.NotificationWatcher;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.ui.dashboard.adapter.AllNotificationAdapter;
import com.q4u.notificationsaver.ui.dashboard.contracts.AllNotificationContracts;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.FirebaseUtils;
import com.q4u.notificationsaver.utils.IDeleteCallback;
import com.q4u.notificationsaver.whatsappstatus.StatusFragmentContracts;
import com.q4u.notificationsaver.whatsappstatus.StatusLauncherActivity;
import com.q4u.notificationsaver.whatsappstatus.StatusPresenter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllNotificationFragment extends BaseFragment implements AllNotificationContracts.View, IDeleteCallback, StatusFragmentContracts.StatusView {

    private static final String TAG = AllNotificationFragment.class.getName();
    /**
     * Single shared instance handed out by get(); it is never reset in this class, so every caller
     * gets the same fragment for the life of the process.
     */
    private static AllNotificationFragment INSTANCE = null;
    
    /**
     * Formats a status file's last-modified time as a 12-hour clock with AM/PM and a leading
     * space, for example " 03:45 PM".
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat(" hh:mm a");

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Injected in onCreate; this fragment is registered on it in onViewCreated as the delete
     * callback.
     */
    @Inject
    AllNotificationAdapter mAdapter;
    /**
     * Injected, then replaced in onViewCreated with a manager built on the current activity.
     */
    @Inject
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    AllNotificationContracts.Presenter mPresenter;
    @BindView(R.id.ads_layout)
    LinearLayout ads_layout;
    @BindView(R.id.ads_layout_card)
    CardView ads_layout_card;
    @BindView(R.id.appTime)
    TextView appTime;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    /**
     * The three status circles are filled in order with the first three files passed to
     * loadStatus.
     */
    @BindView(R.id.status_one)
    CircleImageView status_one;
    @BindView(R.id.status_two)
    CircleImageView status_two;
    @BindView(R.id.status_three)
    CircleImageView status_three;

    @BindView(R.id.status_total_more)
    TextView status_total_more;
    @BindView(R.id.total_status_found)
    TextView total_status_found;
    /**
     * Built in onCreate with this fragment as its StatusView and started in onViewCreated;
     * loadStatus is the StatusView callback this fragment implements.
     */
    private StatusFragmentContracts.StatusPresenter mStatusPresenter;


    /**
     * Lazily creates the shared instance. The second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static AllNotificationFragment get() {
        if (INSTANCE == null) {
            synchronized (AllNotificationFragment.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AllNotificationFragment();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Logs the analytics event and only asks the presenter to check for saved notifications; no
     * dialog is shown from here.
     */
    @OnClick(R.id.fab_clearAllNotification)
    void clearAllNotifications(View view) {
        FirebaseUtils.applyFirebaseAnalytics(view.getContext(), FirebaseUtils.AN_ALL_NOTIFICATION_CLEAR);
        mPresenter.checkIfAnyNotificationIsSaved();
    }

    /**
     * Each tap on the container opens the status launcher screen and then requests a full-screen
     * ad.
     */
    @OnClick(R.id.container)
    void statuslauncher() {
        startActivity(new Intent(getActivity(), StatusLauncherActivity.class));
        ads_showFullAds();
    }

    /**
     * Informational dialog with only a dismiss button; both listener methods are empty, so closing
     * it only hides it.
     */
    @Override
    public void dbIsEmpty() {
        showADialog("No Notification Is Saved Yet", "Dismiss", "", new BaseActivity.DialogActionListner() {
            @Override
            public void onPositiveButton(String... input) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Confirmation before wiping everything. On OK the presenter is told to clear all
     * notifications, the app's clean-up notification is cancelled and a toast confirms; Cancel
     * does nothing.
     */
    @Override
    public void showDeletePrompt() {
        showADialog("Do you want to clean all notifications?", "OK", "Cancel", new BaseActivity.DialogActionListner() {
            @Override
            public void onPositiveButton(String... input) {
                mPresenter.clearAllNotifications();
                notiClean(getActivity());
                showToast("Cleaned");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void hideProgress() {
        //No IMpl
    }

    @Override
    public void showProgress() {
        //No IMpl
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Log.d("AllNotificationFragment", "Hello onViewCreated checked here ooye 003");

        // The status presenter is created before injection but started only after the views exist.
        mStatusPresenter = new StatusPresenter(this);
        di().newAllNotificationComponent(new AllNotificationModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("AllNotificationFragment", "Hello onViewCreated checked here ooye 002");
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_all_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: every @BindView field is null until this call.
        ButterKnife.bind(this, view);
        // Adds a large native ad view to the ad slot each time the view is created.
        ads_layout.addView(AHandler.getInstance().getNativeLarge(getActivity()));

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The callback is set before the adapter is attached, so delete taps on the first rows
        // already reach onNotificationDelete.
        mAdapter.setOnDeleteCallback(this);
        // With nested scrolling off, the outer scroll container moves the list; fixed size lets
        // RecyclerView skip relayout when only item contents change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        ads_bannerHeader(adsbanner);
        Log.d("AllNotificationFragment", "Hello onViewCreated checked here ooye 001");
        mStatusPresenter.start(getActivity());


        // Notification data is requested last, once the adapter is attached, so a list delivered
        // through updateList has somewhere to go.
        mPresenter.prepareNotificationData();
        FirebaseUtils.applyFirebaseAnalytics(getActivity(), FirebaseUtils.AN_ALL_NOTIFICATION_PAGE);
    }


    @Override
    public void onNotificationDelete(final String packageName) {

        Log.i(TAG, "onNotificationDelete: " + packageName);

        showADialog("Delete " + Constants.getAppNameFromPackageName(Objects.requireNonNull(getActivity()), packageName) + " Notifications", "Delete", "Cancel", new BaseActivity.DialogActionListner() {
            @Override
            public void onPositiveButton(String... input) {
                mPresenter.deleteNotificationForPackage(packageName);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void updateList(List<List<ItemEntity>> groupedNotifications) {
        mAdapter.updateList(groupedNotifications, getActivity());
    }

    @Override
    public void onGroupAppListFetched(Map<String, List<GroupList>> map) {

        if (map == null) return;

        int count = 5;
        int remainingCount;

        List<GroupList> ungroupedAppList = map.get(Integer.toString(0));
        if (ungroupedAppList.size() == 0) {
            LinearLayout ll_app_icon = new LinearLayout(getActivity());
            ll_app_icon.setGravity(Gravity.CENTER);
            ll_app_icon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tv_no_data = new TextView(getActivity());
            tv_no_data.setGravity(Gravity.CENTER);
            tv_no_data.setTextSize(10);
            tv_no_data.setText("No apps in this group");
            tv_no_data.setTypeface(tv_no_data.getTypeface(), Typeface.BOLD);
            ll_app_icon.addView(tv_no_data);
            return;
        }

        // With 8 apps, remainingCount is 3 and count stays 5, so five icons and a "+3 more apps"
        // label are built; with 3 apps, remainingCount is -2 and count becomes 3, so no label is
        // built.
        if (ungroupedAppList.size() > count)
            remainingCount = ungroupedAppList.size() - count;
        else {
            remainingCount = ungroupedAppList.size() - count;
            count = ungroupedAppList.size();
        }

        for (int i = 0; i < count; i++) {
            LinearLayout ll_app_icon = new LinearLayout(getActivity());
            // Each icon sits in a fixed 40 by 40 pixel box.
            ll_app_icon.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
            ImageView iv_app_icon = new ImageView(getActivity());
            iv_app_icon.setImageDrawable(Constants.getAppIcon(ungroupedAppList.get(i).packageName, getActivity()));
            ll_app_icon.addView(iv_app_icon);
        }

        // Positive only when more than five apps exist.
        if (remainingCount > 0) {
            LinearLayout ll_remaining_count = new LinearLayout(getActivity());
            ll_remaining_count.setGravity(Gravity.CENTER);
            ll_remaining_count.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tv_remaining_count = new TextView(getActivity());
            tv_remaining_count.setGravity(Gravity.CENTER);
            tv_remaining_count.setTextSize(10);
            tv_remaining_count.setText("  +" + remainingCount + " more apps");
            tv_remaining_count.setTypeface(tv_remaining_count.getTypeface(), Typeface.BOLD);
            ll_remaining_count.addView(tv_remaining_count);
        }
    }


    @Override
    public void onDestroyView() {
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription: the last sticky EventMessage is delivered on the main thread as soon as
     * onStart registers. Type 0 reloads the list, type 5 only prints, and any other type is
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getEventType() == 5) {
            System.out.println("AllNotificationFragment.onEvent :: AllNotificationFragment");
        } else if (message.getEventType() == 0) {
            mPresenter.prepareNotificationData();
        }
    }

    /**
     * Public hook for forcing a reload, with the same effect as an event of type 0.
     */
    public void notifyFragment() {
        mPresenter.prepareNotificationData();
    }


    @Override
    public void loadStatus(ArrayList<File> mArrayList) {
        if (mArrayList.size() > 0) {
            long lastModified = mArrayList.get(0).lastModified();
            appTime.setText(DATEFORMAT.format(lastModified));

            int more = Math.max(0, mArrayList.size() - 3);
            status_total_more.setText("  +  " + more + " more");
            total_status_found.setText("You have  " + mArrayList.size() + " Status now");


            if (mArrayList.size() > 0) {

                // Only names ending in .mp4 are treated as video; they get a circular frame
                // thumbnail as background before Picasso loads the file itself into the image
                // view.
                if (mArrayList.get(0).getAbsoluteFile().getName().endsWith(".mp4")) {
                    Bitmap bm = ThumbnailUtils.createVideoThumbnail(mArrayList.get(0).getAbsolutePath(),
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), bm);
                    drawable.setCircular(true);
                    status_one.setBackgroundDrawable(drawable);
                }
                Picasso.get().load(mArrayList.get(0).getAbsoluteFile()).into(status_one);
            }

            if (mArrayList.size() > 1) {

                if (mArrayList.get(1).getAbsoluteFile().getName().endsWith(".mp4")) {
                    Bitmap bm = ThumbnailUtils.createVideoThumbnail(mArrayList.get(1).getAbsolutePath(),
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), bm);
                    drawable.setCircular(true);
                    status_two.setBackgroundDrawable(drawable);

                }
                Picasso.get().load(mArrayList.get(1).getAbsoluteFile()).into(status_two);
            }

            if (mArrayList.size() > 2) {

                if (mArrayList.get(2).getAbsoluteFile().getName().endsWith(".mp4")) {
                    Bitmap bm = ThumbnailUtils.createVideoThumbnail(mArrayList.get(2).getAbsolutePath(),
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), bm);
                    drawable.setCircular(true);
                    status_three.setBackgroundDrawable(drawable);
                }
                Picasso.get().load(mArrayList.get(2).getAbsoluteFile()).into(status_three);
            }
        }
        Log.d("AllNotificationFragment", "Hello loadStatus ghjksahdgkjs " + mArrayList.size());

    }

    /**
     * Cancels this app's notification whose id is NotificationWatcher.NOTIFICATION_JUNK, so it
     * goes away once everything is cleared.
     */
    private void notiClean(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(NotificationWatcher.NOTIFICATION_JUNK);
    }

}
