/*
 * Tests the dashboard's tabs and the screens reached from it. These are the All and Social Media
 * tabs, the per-app detail screen, the block list, group management with its app picker, and the
 * deep-link route through MapperActivity. Three apps are installed before each test, and
 * saveNotification seeds notifications at chosen times so that ordering can be checked. Dialogs
 * are answered with confirm, while editText and listView walk the view tree to find a dialog's
 * input field and a popup menu's list instead of looking them up by id.
 */
package com.q4u.notificationsaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.GroupEntity;
import com.q4u.notificationsaver.data.room.entity.WhiteListApp;
import com.q4u.notificationsaver.firebase.MapperActivity;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.SNSFragment;
import com.q4u.notificationsaver.ui.manage_groups.activity.GroupListSelectionActivity;
import com.q4u.notificationsaver.ui.manage_groups.activity.ManageGroupActivity;
import com.q4u.notificationsaver.ui.notification_detail.activity.NotificationDetailActivity;
import com.q4u.notificationsaver.ui.whiteListapps.WhiteListAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DashboardTest extends AppTestCase {

    /**
     * In these tests Facebook and Instagram show in the Social Media tab and Notes does not, until
     * appSwitchedIntoAGroupShowsInItsTab switches it in.
     */
    @Before
    public void installApps() {
        install("com.facebook.katana", "Facebook");
        install("com.instagram.android", "Instagram");
        install("com.example.notes", "Notes");
    }

    /**
     * Depth-first search returning the first EditText in the tree, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the positive button of the latest dialog, then resets ShadowDialog so a later wait on
     * getLatestDialog cannot see this same dialog, and settles the result.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowDialog.reset();
        settle();
    }

    @Test
    public void allAndSocialTabsShowTheirAppsNewestFirst() {
        // Times 1000 to 4000 make Instagram the newest app, then Notes, then Facebook, whose two
        // posts are at 1000 and 2000.
        saveNotification("com.facebook.katana", "post", 1000);
        saveNotification("com.example.notes", "memo", 3000);
        saveNotification("com.facebook.katana", "like", 2000);
        saveNotification("com.instagram.android", "story", 4000);
        DashboardActivity dashboard = openDashboard();

        View all = page(dashboard, AllNotificationFragment.class).getView();
        waitUntil(() -> rows(all).size() == 3);
        // Rows are ordered by each app's newest post time, 4000, 3000 and 2000, and Facebook
        // counts its two posts.
        assertEquals(List.of("Instagram:1", "Notes:1", "Facebook:2"), rows(all));

        View social = page(dashboard, SNSFragment.class).getView();
        waitUntil(() -> rows(social).size() == 2);
        // Notes is not a Social Media app, so that tab has two rows.
        assertEquals(List.of("Instagram:1", "Facebook:2"), rows(social));

        // Facebook deleted in Social Media leaves All Notifications when the user goes back to it.
        ((RecyclerView) social.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        confirm();
        waitUntil(() -> rows(social).size() == 1);
        ViewPager pager = tabs(dashboard);
        // Moving to tab 1 and back to tab 0 makes the All tab reload from the repository.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        waitUntil(() -> rows(all).size() == 2);
        assertEquals(List.of("Instagram:1", "Notes:1"), rows(all));
    }

    @Test
    public void deletingAnAppAndClearingAllEmptyTheAllTab() {
        saveNotification("com.facebook.katana", "post", 1000);
        saveNotification("com.example.notes", "memo", 3000);
        DashboardActivity dashboard = openDashboard();
        View all = page(dashboard, AllNotificationFragment.class).getView();
        waitUntil(() -> rows(all).size() == 2);

        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Child 0 is Notes, the newer app at 3000, so Facebook is the row that remains.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        confirm();
        waitUntil(() -> rows(all).size() == 1);
        assertEquals(List.of("Facebook:1"), rows(all));

        all.findViewById(R.id.fab_clearAllNotification).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        confirm();
        waitUntil(() -> rows(all).isEmpty());
        assertTrue(repository.getAllNotifications().isEmpty());

        // Reset so the wait below can only see the dialog opened by the next click.
        ShadowDialog.reset();
        all.findViewById(R.id.fab_clearAllNotification).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // With nothing saved, Clear all shows this message instead of asking to delete.
        assertEquals("No Notification Is Saved Yet", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void detailScreenListsNewestFirstAndDeletesAll() {
        saveNotification("com.facebook.katana", "old", 1000);
        saveNotification("com.facebook.katana", "new", 2000);
        DashboardActivity dashboard = openDashboard();
        View all = page(dashboard, AllNotificationFragment.class).getView();
        // Two Facebook posts make a single row.
        waitUntil(() -> rows(all).size() == 1);
        ((RecyclerView) all.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        NotificationDetailActivity detail = next(dashboard);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        // The newest post, new, is at the top of the detail list.
        assertEquals("new", ((TextView) list.getChildAt(0).findViewById(R.id.header)).getText().toString());
        // Opening the detail screen leaves the first stored Facebook item no longer flagged as
        // new.
        assertFalse(repository.fetchallNotificationByPackageName("com.facebook.katana").blockingGet().get(0).isNewNotification);

        shadowOf(detail).clickMenuItem(R.id.action_clean);
        confirm();
        // Confirming action_clean deletes Facebook's items and finishes the detail screen.
        waitUntil(detail::isFinishing);
        assertTrue(repository.getAllNotifications().isEmpty());
        // The detail screen's result is handed to the dashboard by hand, which makes the All tab
        // reload and show no rows.
        shadowOf(dashboard).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        waitUntil(() -> rows(all).isEmpty());
    }

    @Test
    public void blockSwitchPersists() {
        DashboardActivity dashboard = openDashboard();
        // Notes is blocked directly in the repository before the block list is opened.
        repository.updateWhiteListAppStatus(true, "com.example.notes");
        shadowOf(dashboard).clickMenuItem(R.id.action_block_notifications);
        WhiteListAppActivity blockList = next(dashboard);
        RecyclerView list = blockList.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        View notesRow = null;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            names.add(name.getText().toString());
            if (name.getText().toString().equals("Notes")) notesRow = list.getChildAt(i);
        }
        // Blocked apps first, each part in name order.
        assertEquals(List.of("Notes", "Facebook", "Instagram"), names.subList(0, 3));
        Switch notes = notesRow.findViewById(R.id.item_switch);
        // The switch state before the tap; Notes was blocked, so it is listed first and checked.
        boolean blocked = notes.isChecked();
        notes.performClick();
        boolean stored = false;
        // After the tap, Notes has to be among the apps stored with the flipped block state.
        for (WhiteListApp app : repository.getBlackListedApps(!blocked)) stored |= app.packageName.equals("com.example.notes");
        assertTrue(stored);

        // Every app is unblocked already, so only the reload that Unselect all starts tells
        // that it is done.
        boolean[] reloaded = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        blockList.findViewById(R.id.btn_unselect_all).performClick();
        // Waits for the reload and for its layout to finish before reading the rows.
        waitUntil(() -> reloaded[0] && !list.hasPendingAdapterUpdates());
        assertTrue(repository.getBlackListedApps(true).isEmpty());
        // Once every row is off, the list is back in name order.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(((Switch) list.getChildAt(i).findViewById(R.id.item_switch)).isChecked());
        }
        names.clear();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        List<String> sorted = new ArrayList<>(names);
        // The expected order is case-insensitive name order.
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, names);
    }

    @Test
    public void newGroupBecomesATabAndAnEmptyNameIsRefused() {
        DashboardActivity dashboard = openDashboard();
        shadowOf(dashboard).clickMenuItem(R.id.action_edit_group);
        ManageGroupActivity manage = next(dashboard);

        manage.findViewById(R.id.fab_new_group).performClick();
        confirm();
        // Confirming with an empty name is refused with this toast.
        assertEquals("Please add group name", ShadowToast.getTextOfLatestToast());

        manage.findViewById(R.id.fab_new_group).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is found by walking the dialog's decor view.
        editText(dialog.getWindow().getDecorView()).setText("Work");
        confirm();
        // A confirmed name opens the app picker for the new group.
        waitUntil(() -> shadowOf(manage).peekNextStartedActivity() != null);
        GroupListSelectionActivity selection = next(manage);
        RecyclerView apps = selection.findViewById(R.id.recyclerView);
        waitUntil(() -> apps.getChildCount() > 0);
        // Two apps picked one after the other are both stored in the group.
        switchApp(apps, "Notes");
        // A group's apps are stored as JSON text, so the check looks for the app's entry with
        // isChk true.
        waitUntil(() -> repository.fetchAppsOfGroupsByGroupName("Work").blockingGet().contains("\"packageName\":\"com.example.notes\",\"isChk\":true"));
        switchApp(apps, "Facebook");
        waitUntil(() -> repository.fetchAppsOfGroupsByGroupName("Work").blockingGet().contains("\"packageName\":\"com.facebook.katana\",\"isChk\":true"));
        assertTrue(repository.fetchAppsOfGroupsByGroupName("Work").blockingGet().contains("\"packageName\":\"com.example.notes\",\"isChk\":true"));
        selection.findViewById(R.id.done).performClick();

        // The manage screen's RESULT_OK is handed to the dashboard by hand, which rebuilds the
        // tabs.
        shadowOf(dashboard).receiveResult(new Intent(dashboard, ManageGroupActivity.class), Activity.RESULT_OK, null);
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        // The four existing tabs plus Work, which comes last at index 4.
        waitUntil(() -> pager.getAdapter().getCount() == 5);
        assertEquals("Work", pager.getAdapter().getPageTitle(4));

        // Deleted from its menu in Edit & Create Group, the group leaves the tabs.
        RecyclerView groups = manage.findViewById(R.id.recyclerView);
        // Five groups: the four behind the tabs plus Work.
        waitUntil(() -> groups.getAdapter().getItemCount() == 5);
        groups.scrollToPosition(4);
        waitUntil(() -> groups.findViewHolderForAdapterPosition(4) != null);
        // The overflow button opens a popup menu whose only entry deletes the group.
        groups.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ib_overflow_menu).performClick();
        // The popup's ListView is found under the content view of the latest popup window.
        ListView menu = listView(shadowOf(app).getLatestPopupWindow().getContentView());
        waitUntil(() -> menu.getChildCount() == 1);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitUntil(() -> pager.getAdapter().getCount() == 4);
        // The stored group rows go back to 4.
        assertEquals(4, (int) repository.getGroupRowCount().blockingGet());
    }

    @Test
    public void groupWithNoAppsCountsNoneAndANewGroupTakesAnUnusedId() {
        DashboardActivity dashboard = openDashboard();
        // Left by an earlier group that was deleted: its id is the row count.
        GroupEntity home = new GroupEntity();
        home.setGroupId("5");
        home.setGroupName("Home");
        home.setGroupItems(new ArrayList<>());
        repository.insertGroups(home);
        shadowOf(dashboard).clickMenuItem(R.id.action_edit_group);
        ManageGroupActivity manage = next(dashboard);
        RecyclerView groups = manage.findViewById(R.id.recyclerView);
        waitUntil(() -> groups.getAdapter().getItemCount() == 5);
        groups.scrollToPosition(4);
        waitUntil(() -> groups.findViewHolderForAdapterPosition(4) != null);
        // A group with an empty item list shows 0 Apps.
        assertEquals("0 Apps", ((TextView) groups.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tvGroupList)).getText().toString());

        manage.findViewById(R.id.fab_new_group).performClick();
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Trip");
        confirm();
        waitUntil(() -> shadowOf(manage).peekNextStartedActivity() != null);
        Set<String> ids = new HashSet<>();
        for (GroupEntity group : repository.fetchAllGroups().blockingGet()) ids.add(group.getGroupId());
        // Six distinct ids for the six groups show that Trip did not take 5, Home's id, even
        // though 5 is the row count before Trip is added.
        assertEquals(6, ids.size());
    }

    /**
     * Same depth-first search as editText, returning the first ListView or null.
     */
    private static ListView listView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = listView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void appSwitchedIntoAGroupShowsInItsTab() {
        saveNotification("com.example.notes", "memo", 3000);
        DashboardActivity dashboard = openDashboard();
        View social = page(dashboard, SNSFragment.class).getView();
        // Notes is not in Social Media yet, so that tab is empty while its notification is stored.
        waitUntil(() -> rows(social).isEmpty() && repository.getAllNotifications().size() == 1);
        social.findViewById(R.id.tv_edit_group).performClick();
        // tv_edit_group opens the app picker, and the dashboard is paused and stopped as it would
        // be behind the new screen.
        controller(dashboard).pause().stop();

        GroupListSelectionActivity selection = next(dashboard);
        RecyclerView apps = selection.findViewById(R.id.recyclerView);
        waitUntil(() -> apps.getChildCount() > 3);
        switchApp(apps, "Notes");
        waitUntil(() -> repository.fetchAppsOfGroupsByGroupName("Social Media").blockingGet().contains("\"packageName\":\"com.example.notes\",\"isChk\":true"));
        selection.finish();
        // Finishing the picker and restarting the dashboard makes Social Media reload, now
        // including Notes.
        controller(dashboard).restart().resume();
        waitUntil(() -> rows(social).contains("Notes:1"));
    }

    /**
     * Taps the switch of every attached row with this name; a row that is not laid out is not
     * found.
     */
    private static void switchApp(RecyclerView apps, String name) {
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.item_switch).performClick();
            }
        }
    }

    @Test
    public void shoppingDeepLinkOpensTheDashboardOnShopping() {
        openDashboard();
        Intent link = new Intent(app, MapperActivity.class);
        link.putExtra("click_type", "deeplink");
        link.putExtra("click_value", "DL_Shopping");
        // The deep link runs MapperActivity, then the splash screen, then a launch screen, then
        // the dashboard, each started by the one before.
        Activity mapper = start(link);
        Activity splash = next(mapper);
        Activity launchScreen = next(splash);
        DashboardActivity dashboard = next(launchScreen);
        ViewPager pager = tabs(dashboard);
        // DL_Shopping selects tab index 3, titled Shopping.
        waitUntil(() -> pager.getCurrentItem() == 3);
        assertEquals("Shopping", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Reaching Shopping starts no further screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        link.putExtra("click_value", "DL_Unknown");
        // An unknown click_value makes MapperActivity finish as soon as it starts.
        assertTrue(start(link).isFinishing());
    }
}
