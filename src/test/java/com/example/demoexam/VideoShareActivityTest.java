/*
 * Checks under Robolectric that the share screen, opened with a saved video's path, plays that
 * video and shares it through a chooser for each share button. The test copies a sample clip into
 * the app's storage folder and passes its path as the url extra. The shared() helper then reads
 * each tap's chooser and checks that it wraps an ACTION_SEND of that file through the app's
 * FileProvider.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;


import cn.jzvd.JZVideoPlayer;

import com.example.demoexam.bitmaps.storage.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Job 10: the share screen plays the video and hands it to other apps. */
@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The video handed on in the chooser that the app started, checked for the app's FileProvider. */
    private Intent shared() {
        // Idling the main looper first lets work posted by the tap run before the next started
        // activity is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Scheme and authority are joined so one assertion checks both against the app's
        // FileProvider.
        assertEquals("content://com.photovideomaker.lyricalstatusmaker.provider", uri.getScheme() + "://" + uri.getAuthority());
        // Only the end of the path is compared, so the provider's leading path segment is left
        // open.
        assertTrue(uri.getPath().endsWith("/MyLyricalVideos/Empty Room_1.mp4"));
        return send;
    }

    /** Job 10: the player starts the video; More, WhatsApp and Facebook share it; Instagram missing shows a toast. */
    @Test
    public void playsAndSharesTheVideo() throws Exception {
        Screens.startApp();
        // This name must match the path ending that shared() checks.
        File video = new File(StoragePaths.getStoragePath(), "MyLyricalVideos/Empty Room_1.mp4");
        video.getParentFile().mkdirs();
        Files.copy(new File("stubs/catalogue/assets/empty_room/sample.mp4").toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        VideoShareActivity share = Robolectric.buildActivity(VideoShareActivity.class,
                new Intent(app, VideoShareActivity.class).putExtra("url", video.getPath())).setup().get();
        assertEquals(video.getPath(), share.videoplayer.getCurrentUrl());
        // PREPARING shows that setup alone began loading the video, with no tap on the player.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, share.videoplayer.currentState);
        share.imgMore.performClick();
        // More sets no package on the send intent, so the chooser is not limited to one app.
        assertNull(shared().getPackage());
        share.imgWa.performClick();
        assertEquals("com.whatsapp", shared().getPackage());
        share.imgFa.performClick();
        assertEquals("com.facebook.katana", shared().getPackage());
        // From here Robolectric throws ActivityNotFoundException for an intent that no installed
        // activity resolves, so the Instagram share fails and the screen's toast is expected.
        shadowOf(app).checkActivities(true);
        share.imgInsta.performClick();
        // Polling instead of asserting at once allows the toast to be shown after the click
        // returns.
        Screens.waitFor(() -> "Please install instagram first".equals(ShadowToast.getTextOfLatestToast()));
    }
}
