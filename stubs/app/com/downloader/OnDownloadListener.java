// Stand-in for the PRDownloader library's listener; see README.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
