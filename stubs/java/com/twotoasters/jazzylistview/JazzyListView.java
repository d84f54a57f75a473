/*
 * A ListView that, once a grow effect is set, grows each row newly scrolled into view; rows shown
 * at the first scroll callback never grow.
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.twotoasters.jazzylistview.effects.GrowEffect;

/**
 * Stand-in for JazzyListView (not served): a ListView whose rows grow in as they scroll into view.
 */
public class JazzyListView extends ListView {

    private GrowEffect effect;
    private int firstShown, lastShown = -1;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                int last = first + visibleCount - 1;
                for (int position = first; effect != null && lastShown >= 0 && position <= last; position++) {
                    if (position < firstShown || position > lastShown) {
                        effect.grow(getChildAt(position - first));
                    }
                }
                firstShown = first;
                lastShown = last;
            }
        });
    }

    public void setTransitionEffect(GrowEffect effect) {
        this.effect = effect;
    }
}
