package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's start-up errors. The stand-in player always
 * starts, so there are none.
 */
public enum YouTubeInitializationResult {
}
