package com.zenvilix.tube;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The video screen: shows YoutubeFragment, which reads the video_id, video_title and video_url
 * extras of this activity's intent.
 */
public class Videoplayer extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new YoutubeFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ((YoutubeFragment) getSupportFragmentManager().findFragmentById(android.R.id.content)).onBackPressed();
        super.onBackPressed();
    }
}
