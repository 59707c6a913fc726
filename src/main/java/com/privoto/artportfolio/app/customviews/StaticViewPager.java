/*
 * ViewPager whose pages are the child views declared in its layout rather than views an adapter
 * creates.
 */
package com.privoto.artportfolio.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class StaticViewPager extends ViewPager {

    public StaticViewPager(Context context) {
        super(context);
    }

    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        final int count = getChildCount();
        // Runs after super so the children exist; an offscreen limit of count - 1 keeps every page
        // attached.
        setOffscreenPageLimit(count - 1);
        setAdapter(new StaticPagerAdapter(this, count));
    }
}
