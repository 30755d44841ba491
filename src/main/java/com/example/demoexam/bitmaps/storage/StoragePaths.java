/*
 * Builds the app's file layout under external media storage: a root picked by API level, an app
 * folder named by AppConstants.appFolder, and log, image and video folders plus fixed file names
 * inside it. Static fields initialize in source order, so each path is built after the one it
 * depends on, and the static block runs last to create the log and video folders.
 */
package com.example.demoexam.bitmaps.storage;

import android.os.Build;
import android.os.Environment;

import com.example.demoexam.DemoApplication;
import com.example.demoexam.config.AppConstants;

import java.io.File;

public class StoragePaths {

    /**
     * Resolved during class initialization through DemoApplication.getInstance(), so the
     * application object must exist before any member here is first touched.
     */
    public static File externalRoot = defaultStorageDir();
    public static File appDir = new File(externalRoot, AppConstants.appFolder + "/");
    public static final File logDir = new File(appDir, ".log");
    public static final File imagesDir = new File(appDir, "Images");
    public static final File videoDir = new File(logDir, ".cust_vid");

    public static final File overlayFile = new File(appDir, "overlay.png");
    public static final File watermarkGgFile = new File(appDir, "ggwatermark.png");
    public static final File generatedVideoFile = new File(appDir, "genevideo.mp4");
    public static final File watermarkFile = new File(appDir, "watermark.png");
    public static final File sourceVideoFile = new File(appDir, "source.mp4");


    static {
        new File(appDir, ".cust_audio");
        System.getenv("EXTERNAL_STORAGE");
        System.getenv("SECONDARY_STORAGE");

        if (!logDir.exists())
            logDir.mkdirs();

        // videoDir sits inside logDir, and mkdirs also creates missing parent folders.
        if (!videoDir.exists())
            videoDir.mkdirs();
    }

    public static File getLogSubDir(String subDirName) {
        File subDirFile = new File(logDir, subDirName);
        if (!subDirFile.exists())
            subDirFile.mkdirs();
        return subDirFile;
    }

    public static File getImageDir(String parentDirName, int imgcount) {
        // The count is zero-padded to at least three digits, e.g. 7 gives IMG_007 and 1234 gives
        // IMG_1234, under a log subfolder created first.
        File subDirFile = new File(getLogSubDir(parentDirName), String.format("IMG_%03d", imgcount));
        if (!subDirFile.exists())
            subDirFile.mkdirs();
        return subDirFile;
    }

    private static File defaultStorageDir() {
        String storageDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later use the first of the app's external media folders; older versions
            // use the shared external storage root.
            storageDir = DemoApplication.getInstance().getExternalMediaDirs()[0].toString();
        } else {
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return new File(storageDir);
    }

    /**
     * Gives the same path as defaultStorageDir, computed anew on each call instead of read from
     * externalRoot.
     */
    public static String getStoragePath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return DemoApplication.getInstance().getExternalMediaDirs()[0].toString();
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

}
