package com.downloader;

/**
 * Stand-in for PRDownloader's listener (not served): called when a download is paused.
 */
public interface OnPauseListener {

    void onPause();
}
