/*
 * Tests HomeActivity's template download against two servers. One is the stub server from
 * startApp, reached through a row's create button; the other is a local HttpServer serving an
 * in-memory zip with an entry that climbs out of the folder. templateDir runs after startApp in
 * both tests and removes source.zip and source.mp4, so what each test finds comes only from its
 * own download. The first test expects the picker to open after unpacking. The second calls
 * downloadVideo directly with its own progress view and button, and expects the download to reach
 * 100 while nothing is unpacked.
 */
package com.example.demoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.example.demoexam.adapter.VideoListAdapter;
import com.example.demoexam.bitmaps.storage.StoragePaths;
import com.example.demoexam.config.AppConstants;
import com.photovideomaker.lyricalstatusmaker.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Job 6: a template's download, its archive check and unpacking, on to the photo picker. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {
    /** The app's folder as StoragePaths makes it when it loads, without an earlier test's template. */
    static File templateDir() {
        // mkdirs ensures the folder exists, and the deletes simply return false when the files are
        // absent.
        File dir = new File(StoragePaths.getStoragePath(), AppConstants.appFolder);
        dir.mkdirs();
        new File(dir, "source.zip").delete();
        new File(dir, "source.mp4").delete();
        return dir;
    }

    /** Job 6: a row's create button shows progress, downloads and unpacks source.zip, then opens the picker. */
    @Test
    public void createButtonDownloadsUnpacksAndOpensPicker() throws Exception {
        Screens.startApp();
        File dir = templateDir();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoListAdapter videos = (VideoListAdapter) home.rvVideo.getAdapter();
        // The list fills from the network, so the wait covers both the items arriving and row 0
        // being bound.
        Screens.waitFor(() -> videos.getItemCount() > 0 && home.rvVideo.findViewHolderForAdapterPosition(0) != null);
        View row = home.rvVideo.findViewHolderForAdapterPosition(0).itemView;
        View create = row.findViewById(R.id.txt_create);
        View progress = row.findViewById(R.id.cv_progress);
        // The tap must swap the button for the progress view at once, before any download result.
        create.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, create.getVisibility());

        assertEquals(ImagePickerActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(new File(dir, "source.zip").isFile());
        // The archive stays as source.zip, and only its unpacked source.mp4 is expected beside it,
        // with no source.dat.
        assertFalse(new File(dir, "source.dat").exists());
        assertTrue(new File(dir, "source.mp4").length() > 0);
        assertEquals(View.VISIBLE, create.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** Job 6: an archive with an entry outside the folder is refused: nothing is unpacked and the picker stays closed. */
    @Test
    public void archiveWithEntryOutsideFolderIsRefused() throws Exception {
        // Builds the zip in memory: source.mp4 and ../evil.txt, each holding its own name as
        // content. The second entry, unpacked as named, would land in the folder's parent.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : new String[]{"source.mp4", "../evil.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        // Port 0 lets the system pick a free loopback port. The handler answers every path with
        // the same zip and sends its exact size as the length.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, zip.size());
            try (OutputStream body = ex.getResponseBody()) {
                zip.writeTo(body);
            }
        });
        server.start();
        try {
            Screens.startApp();
            File dir = templateDir();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            List<Double> reported = new ArrayList<>();
            // The subclass records every progress value, so the test can see the download reach
            // 100 without any layout.
            CircularProgressIndicator progress = new CircularProgressIndicator(home) {
                @Override
                public void setProgress(double value, double max) {
                    reported.add(value);
                    super.setProgress(value, max);
                }
            };
            TextView create = new TextView(home);
            // The button starts GONE, and the test waits for it to become VISIBLE as the sign that
            // the download has ended, even though the unpack is refused.
            create.setVisibility(View.GONE);
            home.downloadVideo("http://127.0.0.1:" + server.getAddress().getPort() + "/source.dat", progress, create);
            Screens.waitFor(() -> create.getVisibility() == View.VISIBLE);

            assertTrue(reported.contains(100.0));
            assertTrue(new File(dir, "source.zip").isFile());
            // Refusing the archive means nothing is unpacked at all: not even the valid
            // source.mp4, and no evil.txt in the parent folder.
            assertFalse(new File(dir, "source.mp4").exists());
            assertFalse(new File(dir.getParentFile(), "evil.txt").exists());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // The server is stopped in finally so its port is freed even when an assert fails.
            server.stop(0);
        }
    }
}
