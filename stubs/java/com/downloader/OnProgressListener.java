// Stand-in for PRDownloader's progress listener.
package com.downloader;

public interface OnProgressListener {
    /**
     * Bytes received so far, out of the total.
     */
    void onProgress(Progress progress);
}
