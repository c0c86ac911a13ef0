/*
 * Drives the PIN lock through its screens under Robolectric, entering digits only by clicking
 * keypad buttons found by their labels. setPin walks the set-PIN screen and the recovery-question
 * screen, checking each validation error on the way, and leaves PIN 1234 and the answer "Rex!"
 * stored. Each test calls setPin first, then launches the app again and works the lock screen,
 * either with the PIN or through the recovery answer.
 */
package com.q4u.notificationsaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.q4u.notificationsaver.AppTestCase;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.dashboard.DashboardActivity;
import com.q4u.notificationsaver.ui.password.ChangePasswordActivity;
import com.q4u.notificationsaver.ui.password.PasswordPageActivity;
import com.q4u.notificationsaver.ui.password.SetPassRecoveryActivity;

import org.junit.Test;

public class PinTest extends AppTestCase {

    /**
     * Searches the view tree depth first and returns the first Button whose text equals label
     * exactly, or null if none matches, in which case the caller's performClick throws
     * NullPointerException.
     */
    private static Button key(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Erases the field with the back key, then types the digits on the keypad.
     */
    private static void type(Activity activity, String digits) {
        // The Back loop ends only because each click shortens the field by one character, and the
        // digits are clicked one by one by their labels, so the field holds just what the keypad
        // put in.
        EditText pin = activity.findViewById(R.id.etv_pin);
        while (pin.length() > 0) key(activity.getWindow().getDecorView(), "Back").performClick();
        for (char digit : digits.toCharArray()) key(activity.getWindow().getDecorView(), String.valueOf(digit)).performClick();
    }

    /**
     * Turns the field's CharSequence error into a String so assertEquals compares text, and gives
     * null when no error is set.
     */
    private static String error(Activity activity, int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Sets PIN 1234 from the dashboard's menu, with "Pet name" and "Rex!" for recovery.
     */
    private void setPin() {
        DashboardActivity dashboard = openDashboard();
        shadowOf(dashboard).clickMenuItem(R.id.action_pin_lock);
        ChangePasswordActivity change = next(dashboard);
        shadowOf(change).clickMenuItem(R.id.action_next);
        // An empty field gives the first error, and "12" has 2 digits, below the minimum of 4.
        assertEquals("Please enter a PIN", error(change, R.id.etv_pin));
        type(change, "12");
        shadowOf(change).clickMenuItem(R.id.action_next);
        assertEquals("The PIN needs at least 4 digits", error(change, R.id.etv_pin));
        type(change, "1234");
        shadowOf(change).clickMenuItem(R.id.action_next);
        // The second entry on this screen is the confirmation; 1235 differs from 1234 in its last
        // digit, so it is rejected, and retyping 1234 finishes the screen.
        type(change, "1235");
        shadowOf(change).clickMenuItem(R.id.action_next);
        assertEquals("The PINs do not match", error(change, R.id.etv_pin));
        type(change, "1234");
        shadowOf(change).clickMenuItem(R.id.action_next);
        assertTrue(change.isFinishing());

        // The recovery screen reuses the etv_pin id for its question field.
        SetPassRecoveryActivity recovery = next(change);
        ((EditText) recovery.findViewById(R.id.etv_pin)).setText("Pet name");
        ((EditText) recovery.findViewById(R.id.etv_pin_ans)).setText("Rex");
        shadowOf(recovery).clickMenuItem(R.id.action_done);
        // "Rex" has 3 characters, one short of the 4 needed, while "Rex!" has exactly 4.
        assertEquals("The answer needs at least 4 characters", error(recovery, R.id.etv_pin_ans));
        ((EditText) recovery.findViewById(R.id.etv_pin_ans)).setText("Rex!");
        shadowOf(recovery).clickMenuItem(R.id.action_done);
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void savedPinIsAskedAtTheNextStart() {
        setPin();
        PasswordPageActivity lock = next(launch());
        // No submit action is clicked, so the wrong-PIN check runs on the typed digits alone.
        type(lock, "4321");
        assertEquals("Wrong PIN", error(lock, R.id.etv_pin));
        // A wrong PIN starts no activity.
        assertNull(shadowOf(lock).getNextStartedActivity());
        type(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recoveryAnswerLeadsToANewPin() {
        setPin();
        PasswordPageActivity lock = next(launch());
        View forgot = lock.findViewById(R.id.ibtn_forget_password);
        assertEquals(View.VISIBLE, forgot.getVisibility());
        forgot.performClick();
        settle();
        ((EditText) lock.findViewById(R.id.etv_pin_ans)).setText("Max!");
        shadowOf(lock).clickMenuItem(R.id.menu_next);
        // "Max!" has 4 characters and passes the length rule, so this error comes from comparing
        // it with the stored answer.
        assertEquals("Wrong answer", error(lock, R.id.etv_pin_ans));
        ((EditText) lock.findViewById(R.id.etv_pin_ans)).setText("Rex!");
        shadowOf(lock).clickMenuItem(R.id.menu_next);
        assertTrue(lock.isFinishing());
        // A correct answer leads to the set-PIN screen, where a new PIN can be chosen.
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
