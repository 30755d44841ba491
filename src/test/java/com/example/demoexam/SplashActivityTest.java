/*
 * Tests the splash against the stub server and database that Phone.setUp prepares. It covers the
 * config read, the 1.5 s wait before the privacy screen, leaving during that wait, and the offline
 * and database-failure panels. The main looper is stepped by hand with idleFor so the checks can
 * land just before and just after the delay ends. Each test calls Phone.setUp rather than
 * startApp, because startApp would already pass through the splash.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.example.demoexam.config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import start.Phone;

/** Job 1: the splash loads the config and opens the privacy screen, or shows the no-internet panel. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Job 1: the config lands in AppConstants and the privacy screen opens 1.5 s after the read, not before. */
    @Test
    public void readsConfigThenOpensPrivacyAfterDelay() throws Exception {
        Phone.setUp();
        // The three fields are cleared so the asserts prove this run wrote them, not an earlier
        // test.
        AppConstants.baseUrl = AppConstants.token = AppConstants.assetBaseUrl = null;
        // Only create runs here, so the post below is queued before the rest of the lifecycle. It
        // records the uptime at which the looper reaches it, which the test takes as the moment of
        // the read.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        long[] readAt = new long[1];
        new Handler(Looper.getMainLooper()).post(() -> readAt[0] = SystemClock.uptimeMillis());
        SplashActivity splash = controller.start().postCreate(null).resume().visible().get();
        String base = "http://127.0.0.1:" + Phone.server.getPort() + "/";
        assertEquals(base, AppConstants.baseUrl);
        assertEquals("demo-token-4821", AppConstants.token);
        assertEquals(base + "assets/", AppConstants.assetBaseUrl);
        // This runs the clock to 1499 ms after that moment. For example, with readAt at 1000 and
        // the clock at 1200, it idles 1299 ms to reach 2499, and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(readAt[0] + 1499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // One more millisecond reaches 1500, and the privacy screen must start now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Leaving during the delay holds the privacy screen; coming back opens it. */
    @Test
    public void leavingDuringTheDelayOpensPrivacyOnReturn() throws Exception {
        Phone.setUp();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopping during the delay means two seconds pass with the screen gone, and no start may
        // happen in that time.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Returning through restart and resume must start the privacy screen.
        controller.restart().resume();
        assertEquals(PrivacyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** Offline: the no-internet panel shows, nothing opens; Try again once online loads and goes on. */
    @Test
    public void offlineShowsPanelAndTryAgainRetries() throws Exception {
        Phone.setUp();
        Phone.network(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds is past the 1.5 s delay, so the absence of a start shows that the offline
        // branch held it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.llNoInt.getVisibility());
        assertEquals(View.GONE, splash.llInfo.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Phone.network(true);
        // Try again is tapped once the network is back, and the panels must switch at once, before
        // any wait.
        splash.txtTryagain.performClick();
        assertEquals(View.VISIBLE, splash.llInfo.getVisibility());
        assertEquals(View.GONE, splash.llNoInt.getVisibility());
        assertEquals(PrivacyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** A database error shows the no-internet panel and dismisses the loading dialog. */
    @Test
    public void databaseErrorShowsPanel() throws Exception {
        Phone.setUp();
        // The test database is read from the file named by this property. Pointing it at a file
        // that does not exist makes the read fail.
        String file = System.getProperty("firebase.database.file");
        System.setProperty("firebase.database.file", file + ".missing");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.VISIBLE, splash.llNoInt.getVisibility());
            assertEquals(View.GONE, splash.llInfo.getVisibility());
            assertFalse(splash.loadingDialog.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // The property is restored in finally so later tests use the real file even when an
            // assert fails.
            System.setProperty("firebase.database.file", file);
        }
    }
}
