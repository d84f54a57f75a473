package com.zenvilix.tube;

import android.app.Activity;

/**
 * FragmentOnline's home list jobs, in the host activity that adds it.
 */
public class FragmentOnlineTest extends HomeListTest {

    @Override
    protected Class<? extends Activity> host() {
        return FragmentOnlineActivity.class;
    }
}
