package com.downloader;

/**
 * Stand-in for PRDownloader's listener (not served): called when a download is cancelled.
 */
public interface OnCancelListener {

    void onCancel();
}
