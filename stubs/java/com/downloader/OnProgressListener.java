package com.downloader;

/**
 * Stand-in for PRDownloader's listener (not served): called when bytes of a download arrive.
 */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
