package com.downloader;

/**
 * Stand-in for PRDownloader's error (not served): what went wrong.
 */
public class Error {

    private final String serverErrorMessage;

    Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
