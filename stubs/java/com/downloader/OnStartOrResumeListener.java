package com.downloader;

/**
 * Stand-in for PRDownloader's listener (not served): called when a download starts.
 */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
