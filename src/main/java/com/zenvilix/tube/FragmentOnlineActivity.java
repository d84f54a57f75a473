package com.zenvilix.tube;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts FragmentOnline, which reads this activity's launch intent for a dynamic link.
 */
public class FragmentOnlineActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentOnline()).commit();
        }
    }
}
