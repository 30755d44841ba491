package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import start.Phone;

/**
 * Drives the app in the tests as a user does: the phone as the start sets it up, the app started
 * from its splash (which loads the config), the main looper kept in step with the clock while the
 * app's network, downloads and renders run.
 */
final class Screens {
    private Screens() {
    }

    /** The phone set up, then the app launched: the splash reads the config and opens the privacy screen. */
    static void startApp() throws Exception {
        // ButterKnife takes one tap a frame; its reset, posted to the looper, is dropped when a test ends
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Phone.setUp();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Every test that calls startApp begins with the privacy screen just started.
        assertEquals(PrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A user's tap: the view clicked, then the frame after it run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until the condition holds (at most 60 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time because the app's network and downloads run on real
        // threads. Each pass moves the looper clock 10 ms and sleeps 10 ms, so posted delays keep
        // pace with that work.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The condition is checked after idling, so callbacks run in this pass are seen.
            if (condition.getAsBoolean()) return;
        }
        // fail throws, so no caller carries on after 60 s.
        fail("timed out");
    }

    /** The next activity that the app starts, waiting for it. */
    static Intent nextStarted() throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept here and not read a
        // second time.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }

    /** Brings up the activity that the app starts next, which must be of that class. */
    static <T extends Activity> T openStarted(Class<T> cls) throws InterruptedException {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the started intent gives the activity its extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
