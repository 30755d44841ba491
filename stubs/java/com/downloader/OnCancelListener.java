// Stand-in for PRDownloader's cancel listener; the stand-in never cancels.
package com.downloader;

public interface OnCancelListener {
}
