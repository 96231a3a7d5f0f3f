/*
 * Robolectric tests of the dashboard load. They check how a successful answer fills the views, how
 * user types and banner arrays are read, and how status false, session expiry, server errors and
 * network failure are reported. Every path must end with loading still showing after the answer
 * and gone after 100 ms of idling.
 */
package com.alderen.topup;

import static com.alderen.topup.TestApp.idleFor;
import static com.alderen.topup.TestApp.launch;
import static com.alderen.topup.TestApp.loaded;
import static com.alderen.topup.TestApp.text;
import static com.alderen.topup.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alderen.topup.extras.SharedPreferenceManager;
import com.alderen.topup.fragments.DashboardFragment;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardLoadTest {
    /**
     * Reads each view's text in argument order, so one list comparison checks them all.
     */
    private static List<String> texts(TextView... views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void loadFillsTheDashboardAndShowsTheNoticeOnce() throws Exception {
        TestApp.useStandInServer();
        DashboardFragment d = loaded("alice-token");
        // The balance reads "1500.0" because the listener prints a double; name and phone each
        // appear twice, once on the dashboard and once in the drawer.
        assertEquals(List.of("1500.0", "Alice Rahman", "+8801700000001", "Alice Rahman", "+8801700000001",
                "alice@example.com", "Normal User", "Welcome to top-up: recharge any number in seconds."),
                texts(d.currentMoneyText, d.nameText, d.phoneText, d.navName, d.navPhone, d.navEmail, d.typeText,
                        d.runningNoticeText));
        assertEquals(DashboardFragment.imageBaseUrl + "/banner2.png", d.imageList.get(1).imageUrl);
        assertEquals(2, d.mobileBankingRecycler.getChildCount());
        assertEquals("Wallet B", text(d.mobileBankingRecycler.getChildAt(1), R.id.mbankingName));
        assertEquals("https://example.com/privacy", d.privacyUrl);
        assertEquals("Service hours are 8am to 10pm.", text(d.messageDialog.getWindow().getDecorView(), R.id.msgText));
        ImageView logo = d.mobileBankingRecycler.getChildAt(0).findViewById(R.id.mbankingLogo);
        // Glide loads asynchronously, so the test waits until all four targets have a drawable.
        waitFor(() -> d.navImage.getDrawable() != null && d.circleImageView.getDrawable() != null
                && d.imageSlider.getDrawable() != null && logo.getDrawable() != null);
        assertLoadingDismissedLater(d);

        // A second load against the same preferences must not show the notice again, since the
        // first load stored the flag as false.
        assertFalse(loaded("alice-token").messageDialog.isShowing());
    }

    @Test
    public void userTypesAndBannerArraysAreRead() throws Exception {
        // Pairs of server user_type and expected label. Matching ignores case, and an unknown type
        // leaves typeText empty on a fresh fragment.
        String[][] labels = {{"RETAILER", "Retailer"}, {"dgm", "DGM"}, {"subadmin", "Sub Admin"}, {"guest", ""}};
        for (String[] label : labels) {
            // Single quotes keep the JSON readable and are turned into double quotes before
            // serving.
            HttpServer own = TestApp.useServerAnswering(200, ("{'status':true,'data':{'balance':2,'name':'N','phone':'1',"
                    + "'email':'e','user_type':'" + label[0] + "','profile':'p'},'banners':[{'banner':'a.png'}],"
                    + "'notice':{'notice':'n'},'m_banking':[],'settings':{'terms':'t','privacy':'p','noway':'w'},"
                    + "'dashboard_notice':{'notice':'d','package_notice':'k','rate_notice':'r'}}").replace('\'', '"'));
            DashboardFragment dashboard = loaded("any");
            assertEquals(label[1], dashboard.typeText.getText().toString());
            // Here banners is an array, which covers the second of the two accepted shapes.
            assertEquals(DashboardFragment.imageBaseUrl + "/a.png", dashboard.imageList.get(0).imageUrl);
            // Each pass stops its own server before the next pass starts another.
            own.stop(0);
        }
    }

    @Test
    public void statusFalseUpdatesNothingButDismissesLoading() throws Exception {
        HttpServer own = TestApp.useServerAnswering(200, "{\"status\":false}");
        DashboardFragment dashboard = launch("any");
        // The test idles inside the wait because the dismissal is a delayed main-thread task that
        // runs only when the looper advances.
        waitFor(() -> {
            idleFor(100);
            return !dashboard.loading.isShowing();
        });
        // Nothing was written, so the balance view is still empty.
        assertEquals(0, dashboard.currentMoneyText.length());
        assertFalse(dashboard.messageDialog.isShowing());
        own.stop(0);
    }

    @Test
    public void errorsAreToldAndLoadingIsDismissed() throws Exception {
        TestApp.useStandInServer();
        // A token the server rejects, which produces the session-expired answer.
        DashboardFragment dashboard = launch("unknown-token");
        waitFor(() -> dashboard.messageDialog.isShowing());
        View dialog = dashboard.messageDialog.getWindow().getDecorView();
        assertEquals("Unauthenticated.", text(dialog, R.id.msgTitle));
        assertEquals("Your session has expired, please log in again.", text(dialog, R.id.msgText));
        // The message is also shown as a toast, not only in the dialog.
        assertEquals("Your session has expired, please log in again.", ShadowToast.getTextOfLatestToast());
        assertLoadingDismissedLater(dashboard);

        HttpServer own = TestApp.useServerAnswering(500, "{\"message\":\"Server down\"}");
        assertToastAndDismissal("Error: Server down");
        own.stop(0);
        // An error body that is not JSON falls back to the generic message.
        own = TestApp.useServerAnswering(502, "<html>Bad gateway</html>");
        assertToastAndDismissal("Error: An error occurred.");
        own.stop(0);
        // With the answering server stopped, the connection is refused and must be reported as a
        // network error.
        assertToastAndDismissal("Network error: java.net.ConnectException");
    }

    private static void assertToastAndDismissal(String toastStart) {
        // Reset so that the wait below sees only this launch's toast.
        ShadowToast.reset();
        DashboardFragment dashboard = launch("any");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(toastStart));
        assertFalse(dashboard.messageDialog.isShowing());
        assertLoadingDismissedLater(dashboard);
    }

    private static void assertLoadingDismissedLater(DashboardFragment dashboard) {
        assertTrue(dashboard.loading.isShowing());
        idleFor(100);
        assertFalse(dashboard.loading.isShowing());
    }

    @Test
    public void sessionDialogButtonSendsToLogin() throws Exception {
        TestApp.useStandInServer();
        DashboardFragment dashboard = launch("unknown-token");
        waitFor(() -> dashboard.messageDialog.isShowing());
        // The session dialog's button must wipe preferences and open login.
        dashboard.messageDialog.findViewById(R.id.msgButton).performClick();

        // Reading with a null default shows the token key is gone entirely.
        assertNull(new SharedPreferenceManager(dashboard.getActivity()).preferences.getString(SharedPreferenceManager.TOKEN, null));
        TestApp.assertSentToLogin(dashboard);
    }

    @Test
    public void runningNoticeIsSelectedAfterOneSecond() throws Exception {
        TestApp.useStandInServer();
        TextView notice = launch("alice-token").runningNoticeText;
        // The 900 ms and 100 ms steps place the selection between 900 and 1000 ms; being selected
        // is what lets a marquee TextView scroll.
        idleFor(900);
        assertFalse(notice.isSelected());
        idleFor(100);
        assertTrue(notice.isSelected());
    }
}
