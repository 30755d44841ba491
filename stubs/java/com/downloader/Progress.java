// Stand-in for PRDownloader's progress report.
package com.downloader;

public class Progress {
    /**
     * Bytes received so far.
     */
    public long currentBytes;
    /**
     * Total bytes (the response's Content-Length).
     */
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
