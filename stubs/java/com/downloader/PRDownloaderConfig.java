package com.downloader;

/**
 * Stand-in for PRDownloader's settings (PRDownloader is not served): the connect and read
 * timeouts. Downloads are not kept in a database here, so they don't resume after a restart.
 */
public class PRDownloaderConfig {

    int connectTimeout, readTimeout;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        public Builder setDatabaseEnabled(boolean enabled) {
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        public PRDownloaderConfig build() {
            return config;
        }
    }
}
