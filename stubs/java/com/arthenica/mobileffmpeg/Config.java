// Stand-in for the mobile-ffmpeg wrapper's Config: holds the statistics callback that b_2.b reports progress to.
package com.arthenica.mobileffmpeg;

public class Config {
    /**
     * The exit code of a run that was cancelled.
     */
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile i_2 statisticsCallback;

    /**
     * Sets the callback told the processed time while ffmpeg runs; null for none.
     */
    public static void b(i_2 callback) {
        statisticsCallback = callback;
    }
}
