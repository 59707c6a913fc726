/*
 * Scroller whose every scroll runs for a fixed 1000 ms. Both startScroll overloads pass that
 * field, so any duration argument from the caller is ignored.
 */
package com.privoto.artportfolio.app.customviews;

import android.content.Context;
import android.widget.Scroller;

public final class FixedSpeedScroller extends Scroller {
    private final int duration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
