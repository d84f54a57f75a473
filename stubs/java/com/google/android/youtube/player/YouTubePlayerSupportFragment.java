package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the YouTube Android Player API's player fragment. The YouTube app's player is not
 * here and YouTube can't be reached: initialize() always succeeds with a player that holds the
 * video it is asked to load and play, and the fragment shows which one that is.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;
    private String videoId;
    private boolean playing;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }

            @Override
            public void loadVideo(String id) {
                videoId = id;
                playing = false;
                show();
            }

            @Override
            public void play() {
                playing = videoId != null;
                show();
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setPadding(16, 16, 16, 16);
        show();
        return screen;
    }

    private void show() {
        if (screen != null && videoId != null) {
            screen.setText("YouTube video " + videoId + (playing ? " playing" : " loaded"));
        }
    }
}
