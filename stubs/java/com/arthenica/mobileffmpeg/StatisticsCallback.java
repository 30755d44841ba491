// Stand-in for the mobile-ffmpeg wrapper's statistics callback.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
