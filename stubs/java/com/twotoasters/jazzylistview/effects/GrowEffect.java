package com.twotoasters.jazzylistview.effects;

import android.view.View;

/**
 * Stand-in for JazzyListView's grow effect (not served): a row grows from a point to its size.
 */
public class GrowEffect {

    public void grow(View row) {
        if (row != null) {
            row.setScaleX(0.01f);
            row.setScaleY(0.01f);
            row.animate().scaleX(1f).scaleY(1f).setDuration(400);
        }
    }
}
