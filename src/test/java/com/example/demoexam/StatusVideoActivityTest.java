/*
 * Tests the status-videos screen on the LyricalVideoStatus folder under the storage path. The
 * folder is emptied and seeded with a 2 KB mp4 and a 100-byte mp4, and only the larger may be
 * listed, in a grid of two columns. The single row is then opened, shared and deleted. Each start
 * is read through nextStarted as a chooser that holds the real intent in EXTRA_INTENT. Deleting
 * goes through the AlertDialog's positive button, after which the screen must fall back to the
 * empty panel.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.photovideomaker.lyricalstatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** Job 12: status videos lists, opens, shares and deletes the videos in folder_saved_name. */
@RunWith(RobolectricTestRunner.class)
public class StatusVideoActivityTest {

    /** Job 12: a grid of the mp4 files over 1 KB; open and share through choosers; delete through the dialog down to the empty panel. */
    @Test
    public void listsOpensSharesAndDeletesStatusVideos() throws Exception {
        Screens.startApp();
        File dir = new File(StoragePaths.getStoragePath(), "LyricalVideoStatus");
        dir.mkdirs();
        // Clears files from earlier tests so the item count of one is exact.
        for (File old : dir.listFiles()) old.delete();
        File video = new File(dir, "Rain_1.mp4");
        Files.write(video.toPath(), new byte[2048]);
        Files.write(new File(dir, "Small_2.mp4").toPath(), new byte[100]);
        StatusVideoActivity screen = Robolectric.buildActivity(StatusVideoActivity.class).setup().get();
        assertEquals(2, ((GridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.dataLayout.getVisibility());
        // Lays out the grid so that position 0 has a view holder to tap.
        shadowOf(Looper.getMainLooper()).idle();
        View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent view = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // Opening passes the plain file path as the data, while sharing below must go through a
        // content URI of the provider.
        assertEquals(video.getPath(), view.getData().getPath());
        row.findViewById(R.id.imgShare).performClick();
        Intent send = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.photovideomaker.lyricalstatusmaker.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/LyricalVideoStatus/Rain_1.mp4"));
        row.findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper runs so that anything the delete posted has happened before the file, count
        // and panels are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.dataLayout.getVisibility());
    }
}
