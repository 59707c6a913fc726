package com.privoto.artportfolio.app.customviews;

import android.view.View;
import android.view.ViewGroup;

import b.r.a.a_2;

class StaticPagerAdapter extends a_2 {
    final StaticViewPager pager;
    final int count;

    StaticPagerAdapter(StaticViewPager pager, int count) {
        this.pager = pager;
        this.count = count;
    }

    public int a() {
        return count;
    }

    /**
     * Pages are the pager's existing children, so nothing is created or added; position indexes
     * the child directly.
     */
    public Object a(ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    /**
     * Nothing is removed, since the views belong to the layout.
     */
    public void a(View container, int position, Object object) {
        // Do nothing
    }

    /**
     * The object returned above is the view itself, so identity is enough.
     */
    public boolean a(View view, Object object) {
        return view == object;
    }
}
