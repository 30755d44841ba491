// Stand-in for PRDownloader's download listener.
package com.downloader;

public interface OnDownloadListener {
    /**
     * The file has been written completely.
     */
    void onDownloadComplete();

    /**
     * The download failed.
     */
    void onError(Error error);
}
