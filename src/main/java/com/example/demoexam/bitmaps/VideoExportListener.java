package com.example.demoexam.bitmaps;

/**
 * Told by the render service how the render goes; SlideshowActivity implements it and hands
 * itself to DemoApplication.setExportListener. Every call arrives on the main thread.
 */
public interface VideoExportListener {

    /**
     * Share of the frames made so far, 0 to 100.
     */
    void showProgressPercent(float progress);

    /**
     * The slideshow video at videoPath is ready for the export.
     */
    void startVideoExport(String videoPath);

    /**
     * Progress of the whole render, 0 to 100; above 50 the frames are being joined.
     */
    void onExportPhaseProgress(float percentage);
}
