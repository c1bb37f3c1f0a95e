/*
 * Every test gets its own server, started before the app is touched and stopped afterwards. The
 * system property is the only link between the app and that server. await and settle are how tests
 * wait for asynchronous work: they idle the main looper in a loop so that posted callbacks run.
 * settle also compares the count of running requests with a baseline taken at test start. startApp
 * and signIn give tests either a synced launcher or a stored session without clicking through the
 * login form.
 */
package com.lanverex;

import android.app.Application;
import android.preference.PreferenceManager;


import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.server.StubServer;
import com.lanverex.server.User;
import com.lanverex.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each test gets a fresh replacement server (stubs/server) on a free loopback
 * port, and the app is pointed at it through the system property lanverex.api.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Replaced before each test; its store is read and altered directly to set up and check cases.
     */
    protected StubServer server;
    protected Application app;
    /** Requests that an earlier test left unanswered: their replies never reach this test's looper. */
    private static int leftOver;

    /**
     * The baseline is taken before anything in this test sends a request. Any request still
     * counted at this point belongs to an earlier test.
     */
    @Before
    public void startServer() throws Exception {
        leftOver = ApiRequestContext.getRunningCount();
        server = StubServer.start();
        // Set before any screen is built, so the first request of the test already goes to this
        // test's server.
        System.setProperty("lanverex.api", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clearing the property stops a later test from reaching a server that has already been
     * stopped.
     */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("lanverex.api");
    }

    /** Runs the main looper, letting background exchanges and tasks finish, until cond holds. */
    protected static void await(BooleanSupplier cond) {
        // A 15-second real-time limit; after that, fail throws and ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The looper is idled before each check, so callbacks that were posted since the last
            // check have already run when cond is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // A short sleep gives background threads time to finish network work between
                // idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until every request sent has reached its callback and the main looper is idle. */
    protected static void settle() {
        // For example, if one request was still running from an earlier test, the baseline is 1
        // and this waits until the count falls back to 1.
        await(() -> ApiRequestContext.getRunningCount() <= leftOver);
        // One last idle runs anything that the final callback posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the launcher screen as a new user and waits until the catalogue sync has stored its versions. */
    protected ActivityController<LoginActivity> startApp() {
        // setup takes the activity through create, start and resume, which begins the catalogue
        // sync.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // LOCALE_VERSION_KEY is the value the tests wait for as the sign that the sync has
        // finished. The following settle then drains what is left.
        await(() -> PreferenceManager.getDefaultSharedPreferences(app).contains(LoginActivity.LOCALE_VERSION_KEY));
        settle();
        return login;
    }

    /** Stores a new session of the seeded account with this login, as a password login does. */
    protected User signIn(String login) {
        // Takes the token straight from the store instead of going through the login request.
        // Login type 1 is the type a password login stores.
        User user = server.store.userByLogin(login);
        UserPrefs.setToken(app, server.store.newToken(user));
        UserPrefs.setLogin(app, login);
        UserPrefs.setLoginType(app, 1);
        return user;
    }
}
