// Stand-in for PRDownloader's entry point: makes download requests that fetch a URL into a file
// over HTTP.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    /**
     * A builder for a request that downloads url into dir/fileName.
     */
    public static DownloadRequestBuilder download(String url, String dir, String fileName) {
        return new DownloadRequestBuilder(url, dir, fileName);
    }
}
