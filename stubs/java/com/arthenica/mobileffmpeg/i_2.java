// Stand-in for the mobile-ffmpeg wrapper's statistics callback.
package com.arthenica.mobileffmpeg;

public interface i_2 {
    void a(h_2 statistics);
}
