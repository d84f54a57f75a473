package com.downloader;

import android.content.Context;

/**
 * Stand-in for PRDownloader (not served): downloads a URL into the folder and file it is given.
 */
public class PRDownloader {

    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
