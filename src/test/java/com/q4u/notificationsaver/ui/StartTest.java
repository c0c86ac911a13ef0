/*
 * Checks the app's first and second starts under Robolectric. The first start, with three apps
 * installed, goes from the splash to the whitelist setup and then to a dashboard with four tabs.
 * The second start goes through the full-screen ad launch screen and skips the setup. The other
 * test clears the enabled notification listeners and checks that the splash opens the listener
 * settings.
 */
package com.q4u.notificationsaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.engine.TransLaunchFullAdsActivity;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartSetsUpAndShowsTheFourTabsAndTheSecondSkipsSetup() {
        // These three apps together with Notification Saver make up the four rows checked below.
        install("com.facebook.katana", "Facebook");
        install("com.google.android.gm", "Gmail");
        install("com.example.notes", "Notes");
        Activity splash = launch();
        WhiteListAppActivity setup = next(splash);
        // The setup finishes by itself, with no input from the test.
        waitUntil(setup::isFinishing);
        // The setup blocks Notes; the list shows blocked apps first, each part in name order.
        RecyclerView list = setup.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        // Notes comes first as the blocked app, then the others in name order: F, G, N.
        assertEquals(List.of("Notes", "Facebook", "Gmail", "Notification Saver"), names);
        DashboardActivity dashboard = next(setup);
        ViewPager pager = tabs(dashboard);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("All Notifications", pager.getAdapter().getPageTitle(0));
        assertEquals("Shopping", pager.getAdapter().getPageTitle(3));

        // This second launch sees the state the first start left behind, so the setup is not shown
        // again.
        Activity second = launch();
        TransLaunchFullAdsActivity launchScreen = next(second);
        assertTrue(launchScreen.isFinishing());
        assertEquals(4, tabs(next(launchScreen)).getAdapter().getCount());
    }

    @Test
    public void withoutNotificationAccessTheStartOpensItsSettings() {
        // An empty value means no notification listener is enabled for any app.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        Activity splash = launch();
        // The settings screen opens over the setup.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // getNextStartedActivity removes each intent as it returns it, so this call sees the
        // second start: the setup opened after the settings intent.
        assertEquals(WhiteListAppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
