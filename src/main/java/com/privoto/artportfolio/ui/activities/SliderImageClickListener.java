/*
 * Click listener used by the slider pager adapter. A click casts the adapter's context to
 * SliderImageActivity and calls toggleBars, so that context must be that activity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderImageClickListener implements View.OnClickListener {
    final SliderImageActivity.SliderImagePagerAdapter this$0;

    SliderImageClickListener(SliderImageActivity.SliderImagePagerAdapter sliderImagePagerAdapter) {
        this.this$0 = sliderImagePagerAdapter;
    }

    @Override
    public void onClick(View v) {
        ((SliderImageActivity) this.this$0.context).toggleBars();
    }
}
