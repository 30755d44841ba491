// Stand-in for PRDownloader's pause listener; the stand-in never pauses, so it is never called.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
