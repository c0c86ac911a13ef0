package com.q4u.notificationsaver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.service.NotificationWatcher;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would in Robolectric: the manifest's application, a fresh database for
 * each test, and helpers that wait for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();
    protected Application app;
    protected Repository repository;

    @Before
    public void setUpApp() throws Exception {
        resetDatabase();
        EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife ignores clicks until the main looper has run its re-enable task, which a
        // test's looper may have dropped.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        app = RuntimeEnvironment.getApplication();
        // The user has granted storage when the app asked at its start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ... and has given NotificationWatcher notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationWatcher.class).flattenToString());
        // Android creates the manifest's providers when the app starts; here the test does.
        Robolectric.setupContentProvider(PicassoProvider.class);
        repository = new Repository(AppDatabase.get(app));
    }

    @After
    public void tearDownApp() throws Exception {
        // Screens left open would stay subscribed to the app's events in the next test.
        for (ActivityController<? extends Activity> controller : CONTROLLERS.values()) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        CONTROLLERS.clear();
        resetDatabase();
    }

    /**
     * AppDatabase keeps one instance per process, while each test has a new application and
     * data folder.
     */
    private static void resetDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) database.close();
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, while the app's io threads work.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected void saveNotification(String packageName, String title, long time) {
        ItemEntity item = new ItemEntity();
        item.package_name = packageName;
        item.title = title;
        item.text = title + " text";
        item.time = String.valueOf(time);
        item.isNotEmpty = true;
        item.isNewNotification = true;
        repository.persistNotification(item);
    }

    /**
     * Starts the screen that the given intent names and brings it to the front.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app as the launcher does: its MAIN/LAUNCHER activity, found through the
     * package manager.
     */
    protected Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Drives the lifecycle of a screen that start() or next() opened.
     */
    protected static ActivityController<? extends Activity> controller(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    /**
     * The screen that the given one started last, started in turn.
     */
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started", intent != null);
        return start(intent);
    }

    /**
     * First start: the setup, then the dashboard once its tabs are there.
     */
    protected DashboardActivity openDashboard() {
        Activity splash = launch();
        Activity setup = next(splash);
        waitUntil(setup::isFinishing);
        DashboardActivity dashboard = next(setup);
        tabs(dashboard);
        return dashboard;
    }

    protected static ViewPager tabs(Activity dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter().getCount() > 0);
        return pager;
    }

    /**
     * The dashboard page of the given type whose view is there.
     */
    protected static <T extends Fragment> T page(DashboardActivity dashboard, Class<T> type) {
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The rows of a tab's list, as "app name:count".
     */
    protected static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_app_name)).getText() + ":" + ((TextView) row.findViewById(R.id.tv_count)).getText());
        }
        return names;
    }
}
