/*
 * Adapter that turns a pager's existing child views into its pages: each position maps to the
 * container child at that index, pages are never removed on destroy, and a page matches only the
 * identical view object.
 */
package com.privoto.artportfolio.app.customviews;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class StaticPagerAdapter extends PagerAdapter {
    final StaticViewPager pager;
    final int count;

    StaticPagerAdapter(StaticViewPager pager, int count) {
        this.pager = pager;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    public void destroyItem(View container, int position, Object object) {
        // Do nothing
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
