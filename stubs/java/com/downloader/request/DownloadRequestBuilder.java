// Stand-in for PRDownloader's request builder.
package com.downloader.request;

public class DownloadRequestBuilder {
    private final String url;
    private final String dir;
    private final String fileName;

    public DownloadRequestBuilder(String url, String dir, String fileName) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }

    /**
     * Builds the request.
     */
    public DownloadRequest build() {
        // Builds with url, dir and name only; the library's builder also takes headers, timeouts
        // and tags.
        return new DownloadRequest(url, dir, fileName);
    }
}
