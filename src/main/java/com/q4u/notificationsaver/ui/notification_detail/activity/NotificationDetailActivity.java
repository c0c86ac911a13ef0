/*
 * Shows every saved notification for one app package, named by the extra in its launch intent, in
 * a list with a banner area. Its presenter and adapter are injected in onCreate, views are bound
 * after the layout is set, and the presenter's load callback fills the adapter. A toolbar action
 * asks for confirmation and deletes the package's notifications through a repository built on the
 * spot. It then reloads with the delete flag set, which makes the load callback set RESULT_OK and
 * close the screen.
 */
package com.q4u.notificationsaver.ui.notification_detail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.di.module.NotificationDetailModule;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.notification_detail.adapter.NotificationDetailAdapter;
import com.q4u.notificationsaver.ui.notification_detail.contracts.NotificationDetailsContracts;
import com.q4u.notificationsaver.utils.AppPreference;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.FirebaseUtils;

import java.util.List;

import javax.inject.Inject;

public class NotificationDetailActivity extends BaseActivity implements NotificationDetailsContracts.View {

    /**
     * Request code used by startForResult; a caller can match it to learn, through RESULT_OK, that
     * the notifications were deleted.
     */
    public static final int RQ_NOTIFICATION_DETAIL = 1873;
    /**
     * Intent extra key carrying the package name, written by both launchers and read in onCreate.
     */
    private static final String KEY_FETCH_FOR_PACKAGE = "fetch_for_package";

    private static final String TAG = NotificationDetailActivity.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    /**
     * Package whose notifications are shown; it is read from the intent in onCreate and reused by
     * the delete action.
     */
    private String mPackageName;

    /**
     * Starts the screen without asking for a result, so the RESULT_OK set after a delete reaches
     * no caller.
     */
    public static void start(Context context, String packageName) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra(KEY_FETCH_FOR_PACKAGE, packageName);
        context.startActivity(intent);
    }

    /**
     * Left empty, so calls to show or hide progress have no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
    @Inject
    NotificationDetailsContracts.Presenter mPresenter;
    @Inject
    NotificationDetailAdapter mAdapter;

    public static void startForResult(Activity activity, String packageName) {
        Intent intent = new Intent(activity, NotificationDetailActivity.class);
        intent.putExtra(KEY_FETCH_FOR_PACKAGE, packageName);
        activity.startActivityForResult(intent, RQ_NOTIFICATION_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);

        // Injection must come before any use of mPresenter or mAdapter below; the component is
        // built around this activity through its module.
        di().newNotificationDetailComponent(new NotificationDetailModule(this)).inject(this);

        // Binding needs the layout set above, since it looks the views up in it.
        ButterKnife.bind(this);

        ads_bannerHeader(adsbanner);
        mPackageName = getIntent().getStringExtra(KEY_FETCH_FOR_PACKAGE);

        String appName = Constants.getAppNameFromPackageName(this, mPackageName);
        setUpToolBar(appName, true);

        // The load starts before the adapter is attached; the adapter is already injected, so an
        // early callback still has a list to update.
        mPresenter.loadAllNotificationsFor(mPackageName, false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        FirebaseUtils.applyFirebaseAnalytics(this,
                FirebaseUtils.AN_NOTIFICATION_DETAILS_PAGE);
    }

    @Override
    public void onNotificationsLoaded(List<ItemEntity> items, boolean fromDelete) {
        Log.i(TAG, "onNotificationsLoaded: " + items.size());
        mAdapter.updateList(items);

        // Only a reload started by the delete action closes the screen and reports success; the
        // first load just fills the list.
        if (fromDelete) {
            setResult(RESULT_OK); // notifications deleted
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_detail, menu);
        // In dark theme the delete icon is swapped and tinted white.
        if (AppPreference.get(getApplicationContext())
                .isDarkThemeEnabled()) {
            MenuItem it = menu.findItem(R.id.action_clean);
            it.setIcon(R.drawable.ic_delete);
            menuIconColor(it, Color.WHITE);
        }
        return true;
    }

    public void menuIconColor(MenuItem menuItem, int color) {
        Drawable menuItemIcon = menuItem.getIcon();
        if (menuItemIcon != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other uses
            // of the same icon resource.
            menuItemIcon.mutate();
            menuItemIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clean) {
            showADialog("Delete all notifications", "Yes", "No", new DialogActionListner() {
                @Override
                public void onPositiveButton(String... oData) {
                    FirebaseUtils.applyFirebaseAnalytics(NotificationDetailActivity.this,
                            FirebaseUtils.AN_NOTIFICATION_DETAILS_DELETE_BTN_YES);
                    //Deleting
                    Repository repository = new Repository(AppDatabase.get(NotificationDetailActivity.this));
                    repository.deleteNotificationForPackage(mPackageName);

                    // Reloading with fromDelete true makes onNotificationsLoaded set RESULT_OK and
                    // finish.
                    mPresenter.loadAllNotificationsFor(mPackageName, true);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        // Every item, the delete item included, also goes on to the base handling.
        return super.onOptionsItemSelected(item);
    }

}
