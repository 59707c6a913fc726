/*
 * Page listener that reacts only to page selection, passing the selected page index to
 * highlightDot on the activity. The scroll and scroll-state callbacks do nothing.
 */
package com.privoto.artportfolio.ui.activities;

import androidx.viewpager.widget.ViewPager;

class VerticalSliderPageListener implements ViewPager.OnPageChangeListener {
    final VerticalSliderActivity activity;

    VerticalSliderPageListener(VerticalSliderActivity verticalSliderActivity) {
        this.activity = verticalSliderActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.highlightDot(i);
    }
}
