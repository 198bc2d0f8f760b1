// Stand-in for the PRDownloader library's error; see README.
package com.downloader;

public final class Error {
    public final String message;

    Error(String message) {
        this.message = message;
    }
}
