/*
 * Builds two buttons in code that drive the UniversalVideoView given through setVideoView. One
 * button toggles between play and pause, and the other toggles full screen. Each button relabels
 * itself from the view's state after acting. setVideoView must run before any tap, because both
 * listeners use the view.
 */
package com.zenvilix.tube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The control under a UniversalVideoView: play/pause and full screen.
 */
public class UniversalMediaController extends LinearLayout {

    private UniversalVideoView videoView;
    private Button playPause, fullscreen;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPause = new Button(context);
        playPause.setText("Pause");
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label follows the state read here, so a video paused elsewhere gets "Play"
                // only after a tap starts it again.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPause.setText("Play");
                } else {
                    videoView.start();
                    playPause.setText("Pause");
                }
            }
        });
        fullscreen = new Button(context);
        fullscreen.setText("Full screen");
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setFullscreen(!videoView.isFullscreen());
                // The flag is read back after the change, so the label shows what the view now
                // reports, not the value requested.
                fullscreen.setText(videoView.isFullscreen() ? "Exit full screen" : "Full screen");
            }
        });
        addView(playPause);
        addView(fullscreen);
    }

    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
    }
}
