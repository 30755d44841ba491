/*
 * Opens the how-to-use screen after Screens.startApp, checks the title text it shows, and taps its
 * back button, which must finish the activity.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: how to use shows its title, and its back button leaves it. */
@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {
    @Test
    public void showsItsTitleAndBackLeaves() throws Exception {
        Screens.startApp();
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        assertEquals("How To Use?", activity.txtTitle.getText().toString());
        Screens.click(activity.ivBack);
        assertTrue(activity.isFinishing());
    }
}
