package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for PRDownloader's download (not served): start() copies the URL into the file on a
 * background thread and reports start, progress, completion or error on the main thread.
 */
public class DownloadRequest {

    private final String url, dirPath, fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStart;
    private OnProgressListener onProgress;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStart = listener;
        return this;
    }

    /**
     * Downloads here are neither paused nor cancelled, so these two listeners are never called.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    public void run() {
                        if (onStart != null) onStart.onStartOrResume();
                    }
                });
                try {
                    URLConnection connection = new URL(url).openConnection();
                    connection.setConnectTimeout(PRDownloader.config.connectTimeout);
                    connection.setReadTimeout(PRDownloader.config.readTimeout);
                    final long total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            final Progress progress = new Progress(done += n, total);
                            post(new Runnable() {
                                public void run() {
                                    if (onProgress != null) onProgress.onProgress(progress);
                                }
                            });
                        }
                    }
                    post(new Runnable() {
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        public void run() {
                            listener.onError(new Error(e.toString()));
                        }
                    });
                }
            }
        }).start();
        return url.hashCode();
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
