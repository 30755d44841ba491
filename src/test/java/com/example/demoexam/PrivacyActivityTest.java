/*
 * Tests the consent screen against the MyPref shared preferences, whose isPrivacyAccept flag
 * accepted() reads back. Each test first runs startApp, then builds PrivacyActivity directly and
 * taps its views. One test ticks and accepts, after which a second instance must forward at once
 * to HomeActivity2; the other presses Go without ticking.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 2: privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /** Job 2: the policy row opens the browser; ticked Go saves acceptance and opens the menu; accepted, the screen is skipped. */
    @Test
    public void acceptOpensMenuAndIsRemembered() throws Exception {
        Screens.startApp();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.llPrivacy.performClick();
        // nextStarted waits for the intent, so the check does not rely on the tap starting the
        // browser synchronously.
        Intent browser = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
        // The box is ticked before Go, because Go without the tick only shows a toast.
        privacy.cbPrivacy.performClick();
        privacy.txtGo.performClick();
        assertEquals(HomeActivity2.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(accepted());
        assertTrue(privacy.isFinishing());
        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // This is read directly, without nextStarted's wait, because an already-accepted screen is
        // expected to forward during setup itself.
        assertEquals(HomeActivity2.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Unticked, Go only asks for acceptance: a toast, nothing saved, nothing opened. */
    @Test
    public void untickedGoOnlyAsks() throws Exception {
        Screens.startApp();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.txtGo.performClick();
        // The looper runs for 100 ms so that anything the tap posted has happened before the
        // toast, starts and preferences are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Please accept privacy policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(accepted());
        assertFalse(privacy.isFinishing());
    }

    /**
     * The default is false, so a missing preference counts as not accepted.
     */
    private static boolean accepted() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("isPrivacyAccept", false);
    }
}
