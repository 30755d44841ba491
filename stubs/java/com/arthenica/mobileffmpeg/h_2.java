// Stand-in for the mobile-ffmpeg wrapper's statistics: how far ffmpeg has got.
package com.arthenica.mobileffmpeg;

public class h_2 {
    private final long timeMs;

    h_2(long timeMs) {
        this.timeMs = timeMs;
    }

    /**
     * The time processed so far, in ms.
     */
    public int e() {
        return (int) timeMs;
    }
}
