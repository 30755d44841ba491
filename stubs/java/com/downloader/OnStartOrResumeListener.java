// Stand-in for PRDownloader's start listener.
package com.downloader;

public interface OnStartOrResumeListener {
    /**
     * The download has started.
     */
    void onStartOrResume();
}
