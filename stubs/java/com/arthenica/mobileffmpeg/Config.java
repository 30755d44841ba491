// Stand-in for the mobile-ffmpeg wrapper's Config: holds the statistics callback that FFmpeg.execute reports progress to.
package com.arthenica.mobileffmpeg;

public class Config {
    /**
     * The exit code of a run that was cancelled.
     */
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile StatisticsCallback statisticsCallback;

    /**
     * Sets the callback told the processed time while ffmpeg runs; null for none.
     */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
