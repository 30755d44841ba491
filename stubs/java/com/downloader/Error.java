// Stand-in for PRDownloader's download error.
package com.downloader;

public class Error {
    private final String message;

    /**
     * Only a message; the library's Error also flags server and connection errors.
     */
    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
