/*
 * Robolectric tests of what the dashboard does once it is shown: tile clicks, notice tiles, the
 * drawer, the rows' click and long-click links, logout and the mobile-banking grid. Each test
 * starts the fragment through TestApp with a token. Results are read from the intents the shadowed
 * activity started, from toasts and from dialog views. Tests that rely on the loaded data, such as
 * links and notices, start with loaded; the rest start with launch.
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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alderen.topup.extras.SharedPreferenceManager;
import com.alderen.topup.fragments.DashboardFragment;
import com.alderen.topup.screens.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActionsTest {
    /**
     * Runs before every test so each starts against TestApp's server; tests that need other
     * answers start their own with useServerAnswering.
     */
    @Before
    public void useStandInServer() throws Exception {
        TestApp.useStandInServer();
    }

    /**
     * Pops the next intent the activity started, or returns null when none is pending, so each
     * call consumes one intent.
     */
    private static Intent next(DashboardFragment dashboard) {
        return shadowOf(dashboard.getActivity()).getNextStartedActivity();
    }

    /**
     * Drawer rows by position: the tests treat 0 as terms, 1 as privacy and 2 as logout.
     */
    private static View row(DashboardFragment dashboard, int index) {
        return dashboard.menuItemLayout.getChildAt(index);
    }

    @Test
    public void everyTileOpensItsScreen() {
        DashboardFragment dashboard = launch("alice-token");
        Object[][] tiles = {{R.id.rematt, RemittanceActivity.class}, {R.id.mobileButton, Complain.class},
                {R.id.bill, Recharge.class}, {R.id.drive, DrivePackage.class}, {R.id.send_money, SendMoney.class},
                {R.id.bank_transfer, BankTransfer.class}, {R.id.PayBill, PayBill.class}, {R.id.add_reloader, AddUser.class},
                {R.id.my_reloader_list, MyUser.class}, {R.id.history, History.class}, {R.id.add_money, AddMoney.class},
                {R.id.global_banking, GlobalBankingActivity.class}, {R.id.global_reload, GlobalRecharge.class},
                {R.id.imageView2, Profile.class}};
        // next consumes each intent, so every tile is checked against its own launch and not an
        // earlier one.
        for (Object[] tile : tiles) {
            dashboard.getView().findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), next(dashboard).getComponent().getClassName());
        }
    }

    @Test
    public void noticeTilesShowTheLastNoticesUntilClosed() {
        DashboardFragment dashboard = loaded("alice-token");
        View dialog = dashboard.messageDialog.getWindow().getDecorView();
        // Both tiles fill the same messageDialog, so the rate notice overwrites the package
        // notice's text.
        dashboard.getView().findViewById(R.id.fixx).performClick();
        assertEquals("Package Notice: New drive packages are out.", text(dialog, R.id.msgTitle) + ": " + text(dialog, R.id.msgText));
        dashboard.getView().findViewById(R.id.checkmybalance).performClick();
        assertEquals("Rate Notice: Rates change on the first of each month.", text(dialog, R.id.msgTitle) + ": " + text(dialog, R.id.msgText));
        dialog.findViewById(R.id.msgButton).performClick();
        assertFalse(dashboard.messageDialog.isShowing());
    }

    @Test
    public void menuButtonOpensAndClosesTheEndDrawer() {
        DashboardFragment dashboard = launch("alice-token");
        View drawer = dashboard.getView().findViewById(R.id.nav_view);
        assertFalse(drawer.isShown());
        // The same button toggles the end drawer: the first click opens it and the second closes
        // it.
        dashboard.menubtn.performClick();
        assertTrue(drawer.isShown());
        dashboard.menubtn.performClick();
        assertFalse(drawer.isShown());
    }

    @Test
    public void termsAndPrivacyRowsOpenTheirLinksOrToast() {
        DashboardFragment dashboard = loaded("alice-token");
        row(dashboard, 0).performClick();
        Intent terms = next(dashboard);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://example.com/terms", terms.getDataString());
        row(dashboard, 1).performClick();
        assertEquals("https://example.com/privacy", next(dashboard).getDataString());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // that nothing resolves, which drives the toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(dashboard, 0).performClick();
        assertEquals("Terms & Condition url is not valid", ShadowToast.getTextOfLatestToast());
        row(dashboard, 1).performClick();
        assertEquals("Privacy Policy url is not valid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        DashboardFragment dashboard = loaded("bob-token");
        SharedPreferenceManager prefs = new SharedPreferenceManager(dashboard.getActivity());
        // Lets the load's delayed dismissal run first, so the showing loading dialog below belongs
        // to the logout.
        idleFor(100);
        row(dashboard, 2).performClick();
        assertTrue(dashboard.loading.isShowing());
        // A successful logout clears every preference, and the test waits on that because the HTTP
        // answer arrives asynchronously.
        waitFor(() -> prefs.preferences.getAll().isEmpty());
        // There is no login intent 500 ms after the wipe but there is one 100 ms later, which pins
        // when login opens.
        idleFor(500);
        assertNull(next(dashboard));
        idleFor(100);
        TestApp.assertSentToLogin(dashboard);
    }

    @Test
    public void failedLogoutToastsAndLogoutErrorDismissesLoading() throws Exception {
        // This server answers with status false, so the logout reports failure.
        HttpServer own = TestApp.useServerAnswering(200, "{\"status\":false}");
        DashboardFragment dashboard = launch("alice-token");
        row(dashboard, 2).performClick();
        waitFor(() -> "Logout Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dashboard.loading.isShowing());
        own.stop(0);

        TestApp.useStandInServer();
        DashboardFragment unknown = launch("unknown-token");
        waitFor(() -> unknown.messageDialog.isShowing());
        // Lets the load's delayed dismissal run, so the loading dialog checked next is the
        // logout's own.
        idleFor(100);
        row(unknown, 2).performClick();
        assertTrue(unknown.loading.isShowing());
        waitFor(() -> !unknown.loading.isShowing());
    }

    @Test
    public void longClickOnARowOpensTheNoWayLink() {
        DashboardFragment dashboard = loaded("alice-token");
        // performLongClick returns the listener's true; any row would do.
        assertTrue(row(dashboard, 1).performLongClick());
        assertEquals("https://example.com/noway", next(dashboard).getDataString());
    }

    @Test
    public void mobileBankingItemOpensSendMoneyForItsOperator() {
        DashboardFragment dashboard = loaded("alice-token");
        // The second grid child is the second m_banking entry, and its name is passed on as the
        // name extra.
        dashboard.mobileBankingRecycler.getChildAt(1).performClick();
        Intent send = next(dashboard);
        assertEquals(SendMoney.class.getName(), send.getComponent().getClassName());
        assertEquals("Wallet B", send.getStringExtra("name"));
    }
}
