package com.downloader;

/**
 * Stand-in for PRDownloader's progress (not served): bytes so far and in all (-1 when unknown).
 */
public class Progress {

    public final long currentBytes, totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
