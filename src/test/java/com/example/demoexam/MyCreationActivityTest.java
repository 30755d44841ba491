/*
 * Checks the creations screen against real files in the MyLyricalVideos folder under the storage
 * path. The test empties the folder and seeds files, then builds a fresh activity after each
 * change to the folder, because the list is read when the screen is set up. The screen field holds
 * the activity that row and delete act on, so it must be set before either is called. Both helpers
 * idle the main looper through row, so every check reads rows that have been laid out and bound.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.photovideomaker.lyricalstatusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Job 11: my creations lists, opens, shares and deletes the videos in folder_name_two. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private MyCreationActivity screen;

    /**
     * Idles the main looper first so the RecyclerView has laid out and bound its rows. Without
     * this, findViewHolderForAdapterPosition can return null for a list that was just built or
     * changed.
     */
    private View row(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.rvMyCreation.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Taps the row's delete icon, then the given button in the newest dialog, which must close in
     * either case. The later asserts show that txt_exit keeps the file and txt_rate removes it.
     */
    private void delete(int position, int button) {
        row(position, R.id.imgDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Job 11: only mp4 files over 1 KB, newest name first, or the empty panel; open, share, delete with confirmation. */
    @Test
    public void listsOpensSharesAndDeletesCreations() throws Exception {
        Screens.startApp();
        File dir = new File(StoragePaths.getStoragePath(), "MyLyricalVideos");
        dir.mkdirs();
        // Clears files left by an earlier test so the counts below are exact. mkdirs runs first so
        // that listFiles has a folder to read.
        for (File old : dir.listFiles()) old.delete();
        // Exactly 1024 bytes is not over 1 KB, and the text file is large enough but is not an
        // mp4. Neither may be listed, so the empty panel must show.
        Files.write(new File(dir, "Small_3.mp4").toPath(), new byte[1024]);
        Files.write(new File(dir, "Notes_4.txt").toPath(), new byte[2048]);
        screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.rlNoData.getVisibility());
        assertEquals(View.GONE, screen.rlData.getVisibility());
        File older = new File(dir, "Rain_1.mp4");
        File newer = new File(dir, "Rain_2.mp4");
        Files.write(older.toPath(), new byte[2048]);
        Files.write(newer.toPath(), new byte[2048]);
        // The earlier instance read the folder before the Rain files existed, so a new activity is
        // built to list them.
        screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.rlData.getVisibility());
        assertEquals(View.GONE, screen.rlNoData.getVisibility());
        assertEquals(2, screen.rvMyCreation.getAdapter().getItemCount());
        // img_size shows the name without its extension, and Rain_2 is expected above Rain_1.
        assertEquals("Rain_2", ((TextView) row(0, R.id.img_size)).getText().toString());
        row(0, R.id.iv_creationimage).performClick();
        Intent open = Screens.nextStarted();
        assertEquals(VideoShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newer.getPath(), open.getStringExtra("url"));
        row(1, R.id.imgShare).performClick();
        // The started intent is a chooser, and the send intent sits in its EXTRA_INTENT. Row 1 is
        // Rain_1, so the stream must be a content URI of the app's provider authority for that
        // file.
        Intent send = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.photovideomaker.lyricalstatusmaker.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/MyLyricalVideos/Rain_1.mp4"));
        // Cancelling leaves the file in place. Confirming on the same row then deletes Rain_2, and
        // the list rebinds with Rain_1 moved up to position 0.
        delete(0, R.id.txt_exit);
        assertTrue(newer.exists());
        delete(0, R.id.txt_rate);
        assertFalse(newer.exists());
        assertEquals("Rain_1", ((TextView) row(0, R.id.img_size)).getText().toString());
        assertEquals(View.VISIBLE, screen.rlData.getVisibility());
        // Deleting the last item must swap the data panel back for the empty panel.
        delete(0, R.id.txt_rate);
        assertFalse(older.exists());
        assertEquals(0, screen.rvMyCreation.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.rlNoData.getVisibility());
        assertEquals(View.GONE, screen.rlData.getVisibility());
    }
}
