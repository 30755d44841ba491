// Stand-in for the mobile-ffmpeg wrapper's statistics: how far ffmpeg has got.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long timeMs;

    Statistics(long timeMs) {
        this.timeMs = timeMs;
    }

    /**
     * The time processed so far, in ms.
     */
    public int getTime() {
        return (int) timeMs;
    }
}
