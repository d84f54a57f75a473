package com.downloader;

/**
 * Stand-in for PRDownloader's listener (not served): called when a download ends.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
