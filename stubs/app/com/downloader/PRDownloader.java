// Stand-in for the PRDownloader library, which no registry here serves; see README.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    static PRDownloaderConfig config;

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
