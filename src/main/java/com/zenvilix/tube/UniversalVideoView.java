/*
 * Extends VideoView so that start, pause, buffering and full-screen changes reach one
 * VideoViewCallback. The MediaPlayer passed to the callback is the one last seen by the prepared
 * or info listener. Until either has fired, start and pause pass null. Full screen is only a flag
 * here: setFullscreen records it and tells the callback, which must do any resizing.
 */
package com.zenvilix.tube;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView driven by a UniversalMediaController, which tells its VideoViewCallback when it
 * starts, pauses, buffers or changes between full screen and its own size.
 */
public class UniversalVideoView extends VideoView {

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback callback;
    /**
     * Set from the prepared and info listeners only; null before the video has prepared or sent
     * any info.
     */
    private MediaPlayer mediaPlayer;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only buffering start and end are forwarded; returning false reports every info event as
        // not handled.
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer = mp;
                if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    callback.onBufferingStart(mp);
                } else if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    callback.onBufferingEnd(mp);
                }
                return false;
            }
        });
    }

    /**
     * Takes a UniversalMediaController, so it overloads rather than replaces VideoView's own
     * setMediaController and only links the controller back to this view.
     */
    public void setMediaController(UniversalMediaController controller) {
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the player that comes with the prepared video for the callback.
     */
    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        // Wraps the caller's listener so the player is kept first; a caller must pass a listener,
        // since it is called without a null check.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                listener.onPrepared(mp);
            }
        });
    }

    @Override
    public void start() {
        super.start();
        // The callback may be unset, so each notice checks it first.
        if (callback != null) {
            callback.onStart(mediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            callback.onPause(mediaPlayer);
        }
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Changes nothing on screen by itself; without a callback the flag just flips.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null) {
            callback.onScaleChange(fullscreen);
        }
    }
}
