/*
 * Click handler that toggles the slideshow bars; it reaches the activity through the pager
 * adapter's context, which must be a SlideShowActivity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SlideShowNavListener implements View.OnClickListener {
    private final SlideShowActivity.SlideShowPagerAdapter navigator;

    SlideShowNavListener(SlideShowActivity.SlideShowPagerAdapter navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        ((SlideShowActivity) navigator.context).toggleBars();
    }
}
