/*
 * Robolectric test that presses the history, inbox and home buttons of MainActivity in turn and
 * checks which fragment R.id.container holds after each press. press clicks the button, drains the
 * main looper, then reads the container. The test sets the server through TestApp.useStandInServer
 * before launching with a stored token. Then it waits for the dashboard's money text to fill in.
 */
package com.alderen.topup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.widget.TextView;

import com.alderen.topup.fragments.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static Fragment press(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void historyInboxAndHomeButtonsSwitchScreens() throws Exception {
        TestApp.useStandInServer();
        Activity activity = TestApp.launch("alice-token").getActivity();
        assertEquals("Your history", ((TextView) press(activity, R.id.historyButton).getView()).getText().toString());
        assertEquals("Your inbox", ((TextView) press(activity, R.id.inboxButton).getView()).getText().toString());
        DashboardFragment home = (DashboardFragment) press(activity, R.id.homeButton);
        // waitFor fails with an AssertionError if the text is still empty after its 400 polling
        // rounds.
        TestApp.waitFor(() -> home.currentMoneyText.length() > 0);
    }
}
