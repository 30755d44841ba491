package com.example.demoexam.bitmaps;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.demoexam.DemoApplication;
import com.example.demoexam.bitmaps.storage.StoragePaths;

import f.d_2;
import f.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Render service started by SlideshowActivity: off the main thread it turns each picked photo into
 * a video-sized frame, has ffmpeg join the frames into StoragePaths.generatedVideoFile, then hands
 * that file to the export listener and stops itself.
 */
public class appImageServicemusic extends Service {
    // portrait video frame
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private static final int SECONDS_PER_PHOTO = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The frames go into a log subfolder named by the "selected_theme" extra; logDir is deleted by
     * SlideshowActivity after a successful export.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String theme = intent.getStringExtra("selected_theme");
        // Without the extra, the frames go into a "frames" subfolder.
        final File frameDir = StoragePaths.getLogSubDir(theme != null ? theme : "frames");
        d_2.a().execute(new e_2<Boolean, Integer>() {
            @Override
            protected Boolean b() {
                int count = makeFrames(frameDir);
                // The frames count as joined only when ffmpeg exits with code 0.
                return joinFrames(frameDir, count) == 0;
            }

            @Override
            protected void c(Boolean joined) {
                VideoExportListener listener = DemoApplication.getInstance().getExportListener();
                // A failed join, or no listener, still stops the service, and the listener is not
                // told.
                if (joined && listener != null) {
                    listener.startVideoExport(StoragePaths.generatedVideoFile.getAbsolutePath());
                }
                stopSelf();
            }
        });
        // Not sticky, so onStartCommand is not called again with a null intent after the process
        // is killed.
        return START_NOT_STICKY;
    }

    /**
     * Writes IMG_000.jpg, IMG_001.jpg... into frameDir: each photo, turned upright by its EXIF,
     * fitted over a blurred copy of itself that fills the frame. Returns the frame count.
     */
    private int makeFrames(File frameDir) {
        DemoApplication app = DemoApplication.getInstance();
        ArrayList<ImageItem> photos = app.selectedImages;
        // frames of an earlier, discarded render would otherwise join this video
        for (File old : frameDir.listFiles()) {
            old.delete();
        }
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = ImageUtils.loadRotatedBitmap(photos.get(i).getPath());
            Bitmap background = ImageUtils.centerCrop(photo, WIDTH, HEIGHT);
            Bitmap frame = ImageUtils.applyOverlay(photo, background, WIDTH, HEIGHT, 1f, 0f);
            // Numbered from 0 with no gaps, in the IMG_%03d.jpg pattern that joinFrames hands
            // ffmpeg; a failed write still takes its number.
            File file = new File(frameDir, String.format(Locale.US, "IMG_%03d.jpg", i));
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.e("appImageServicemusic", "makeFrames: " + e.getMessage());
            }
            app.selectedPaths.add(file.getAbsolutePath());
            // The frames' share: with 4 photos, 25, 50, 75, then 100.
            report(false, (i + 1) * 100f / photos.size());
        }
        // Read before the clear below, which would leave 0.
        int count = photos.size();
        // the next pick starts from an empty list
        photos.clear();
        return count;
    }

    /**
     * Shows each frame for SECONDS_PER_PHOTO seconds at 30 fps (mpeg4, yuv420p), with the
     * watermark composite laid over the top right when it exists. Returns ffmpeg's exit code.
     */
    private int joinFrames(File frameDir, int count) {
        // With 4 photos, 12 seconds of video, so 12000 ms.
        final float totalMs = count * SECONDS_PER_PHOTO * 1000f;
        // At 6000 ms of 12000 the report is 50 + 50 / 2 = 75; the cap keeps it at 100 or below.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
                // the join is the second half of the render
                report(true, 50 + Math.min(100f, statistics.getTime() * 100f / totalMs) / 2);
            }
        });
        // -y overwrites the earlier video without asking; a frame rate of 1/3 shows each image for
        // 3 seconds.
        List<String> command = new ArrayList<>(Arrays.asList("-y", "-framerate", "1/" + SECONDS_PER_PHOTO,
                "-i", new File(frameDir, "IMG_%03d.jpg").getAbsolutePath()));
        // fps comes before the overlay, which would otherwise cut the last photo's time short
        String filter = "[0:v]fps=30";
        // The second input, [1:v], exists only with the watermark, so the overlay is added only
        // then.
        if (StoragePaths.watermarkGgFile.exists()) {
            command.addAll(Arrays.asList("-i", StoragePaths.watermarkGgFile.getAbsolutePath()));
            // main_w-overlay_w:0 puts the watermark's right edge on the frame's right edge, at the
            // top.
            filter += "[v];[v][1:v]overlay=main_w-overlay_w:0";
        }
        // -q:v 3 is a fixed quality on mpeg4's scale, where lower is better.
        command.addAll(Arrays.asList("-filter_complex", filter + ",format=yuv420p", "-c:v", "mpeg4", "-q:v", "3",
                StoragePaths.generatedVideoFile.getAbsolutePath()));
        int rc = FFmpeg.execute(command.toArray(new String[0]));
        if (rc != 0) {
            Log.e("appImageServicemusic", "joinFrames: ffmpeg exit code " + rc);
        }
        // Reports 100 even when ffmpeg failed, so the progress display always finishes.
        report(true, 100);
        return rc;
    }

    /**
     * Hands a percentage to the export listener on the main thread: the join's (phase) or the
     * frames' share. Skipped while no listener is set.
     */
    private void report(final boolean phase, final float percentage) {
        // Posted to the main looper, since VideoExportListener promises main-thread calls.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the post runs, so a listener set or cleared in the meantime is used.
                VideoExportListener listener = DemoApplication.getInstance().getExportListener();
                if (listener == null) {
                    return;
                }
                if (phase) {
                    listener.onExportPhaseProgress(percentage);
                } else {
                    listener.showProgressPercent(percentage);
                }
            }
        });
    }
}
