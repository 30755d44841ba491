package com.example.demoexam;

import android.app.Application;

import com.example.demoexam.bitmaps.ImageItem;
import com.example.demoexam.bitmaps.VideoExportListener;

import java.util.ArrayList;

/**
 * The app's Application: holds what the photo picker, the render screen and the render service
 * share, and starts the app-open ad manager.
 */
public class DemoApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static DemoApplication instance;
    public static AppOpenManager appOpenManager;
    public static boolean isDebugMode;

    /**
     * Paths of the frames the render made.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Photos the picker handed on, in selection order.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private String currentTheme = "default";
    private VideoExportListener exportListener;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set first, since StoragePaths reads the instance when it loads.
        instance = this;
        super.onCreate();
        // Made after super.onCreate, once the application is created.
        appOpenManager = new AppOpenManager(this);
    }

    public void addSelectedImage(ImageItem item) {
        // Duplicates are kept; the render makes one frame per entry.
        selectedImages.add(item);
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    /**
     * Keeps the render screen as the listener the render service reports to.
     */
    public void setExportListener(VideoExportListener listener) {
        // Stays set until replaced; the render service reads it at each report and skips the
        // report while it is null.
        exportListener = listener;
    }

    public VideoExportListener getExportListener() {
        return exportListener;
    }
}
