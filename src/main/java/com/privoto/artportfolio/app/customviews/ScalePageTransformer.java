/*
 * Shrinks and fades pages as they move off centre.
 */
package com.privoto.artportfolio.app.customviews;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

//enables scaling of viewpager pages
public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float pos) {
        // Scale floors at 0.85 from |pos| 0.75 and alpha at 0.5 from |pos| 2, e.g. pos 1 gives
        // alpha 0.75.
        float scale = Math.max(0.85f, 1 - Math.abs(pos / 5));

        view.setScaleX(scale);
        view.setScaleY(scale);

        float alpha = Math.max(0.5f, 1 - Math.abs(pos / 4));

        view.setAlpha(alpha);
    }
}
