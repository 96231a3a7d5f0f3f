/*
 * Launches the dashboard as a logged-in user and prints the window's visible texts. It then prints
 * the texts of any dialog still showing, which gives a quick text view of the screen.
 */
package com.alderen.topup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the stand-in server up, MainActivity launched under Robolectric as a logged-in user,
 * and what the screen shows printed. Outside surefire's default includes: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TestApp.useStandInServer();
        Activity activity = TestApp.loaded("alice-token").getActivity();
        // One more second lets delayed tasks, such as the loading dismissal and the notice
        // selection, run before the dump.
        TestApp.idleFor(1000);
        System.out.println("== " + activity.getTitle());
        dump(activity.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            dump(dialog.getWindow().getDecorView());
        }
    }

    private static void dump(View view) {
        // The walk is depth first, so texts print in layout order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i));
            }
        }
    }
}
