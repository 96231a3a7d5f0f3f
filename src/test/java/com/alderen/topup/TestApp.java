/*
 * Helpers the Robolectric tests share: they point the app's server address, read from the system
 * property topup.server, at a local HTTP server. They store a login token and start MainActivity,
 * then pump the main looper until background work lands. A test calls useStandInServer or
 * useServerAnswering before launch or loaded, so the property is set before the activity sends
 * anything. loaded adds a wait for the dashboard's money text, and assertSentToLogin checks how
 * the activity hands over to LoginActivity.
 */
package com.alderen.topup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alderen.topup.auth.LoginActivity;
import com.alderen.topup.extras.SharedPreferenceManager;
import com.alderen.topup.fragments.DashboardFragment;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.TopUpServer;

/** Opens the app as MainActivity joins it, against the stand-in server or a test's own. */
final class TestApp {
    /**
     * Created once and kept for the whole JVM, so later tests reuse the same server, including the
     * tokens it has marked as logged out; nothing here stops it.
     */
    private static TopUpServer server;

    static void useStandInServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which port() reads back.
            server = new TopUpServer(0, Paths.get("stubs/server-data"));
        }
        // Set on every call, even when the server already exists, because useServerAnswering may
        // have pointed the property at another server in between.
        System.setProperty("topup.server", "http://localhost:" + server.port());
    }

    /** A server of the test's own that gives every request this answer. */
    static HttpServer useServerAnswering(int status, String body) throws IOException {
        // Bound to loopback on a free port; nothing here stops it, so the caller must stop the
        // returned server.
        HttpServer own = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        own.createContext("/", exchange -> {
            // An empty body gives length 0, which HttpExchange treats as a chunked body, while
            // TopUpServer sends -1 for no body.
            byte[] bytes = body.getBytes();
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        own.start();
        System.setProperty("topup.server", "http://localhost:" + own.getAddress().getPort());
        return own;
    }

    /** Stores the token as the login would, opens the app and gives its dashboard. */
    static DashboardFragment launch(String token) {
        // apply updates the in-memory preferences at once, so the token is already there when
        // MainActivity is created on the next line.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).editor
                .putString(SharedPreferenceManager.TOKEN, token).apply();
        // setup runs create, start, postCreate, resume and visible, so the cast below fails with
        // ClassCastException unless a DashboardFragment sits in R.id.container by then.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (DashboardFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    static DashboardFragment loaded(String token) {
        DashboardFragment dashboard = launch(token);
        // An empty money text means the dashboard has not yet shown its data; waitFor fails the
        // test if it stays empty.
        waitFor(() -> dashboard.currentMoneyText.length() > 0);
        return dashboard;
    }

    /** Runs the main looper, its clock standing, until background work meets the condition. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds with a 10 ms sleep each, about four seconds of wall time; the condition
        // is tested before each round, so one that already holds costs no round.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            // idle runs only tasks already due, so results posted from background threads get run;
            // the sleep gives those threads time to post.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of silently continuing.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout fails the test here rather than passing
        // unnoticed.
        assertTrue(condition.getAsBoolean());
    }

    static void idleFor(long millis) {
        // Unlike idle, this moves the looper's clock forward and runs delayed posts that fall due
        // in the span; for example, idleFor(3000) lets a post made with a 3000 ms delay run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Login opened as the only activity of a fresh task, the activity finishing, loading dismissed. */
    static void assertSentToLogin(DashboardFragment dashboard) {
        // getNextStartedActivity gives null when nothing was started, and the next line then
        // throws NullPointerException rather than an assertion message.
        Intent login = shadowOf(dashboard.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exact equality, so any extra flag on the intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(dashboard.getActivity().isFinishing());
        assertFalse(dashboard.loading.isShowing());
    }

    /**
     * Throws ClassCastException if id names a view that is not a TextView, and
     * NullPointerException if no view with that id is under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
