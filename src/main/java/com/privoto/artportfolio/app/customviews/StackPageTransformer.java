/*
 * Stacks pages: the page at or left of centre stays put while fading and shrinking, and the page
 * on the right is hidden until it is within half a page, then slides in at reduced scale. Pages
 * beyond one page away are made transparent; the empty Companion exposes nothing.
 */
package com.privoto.artportfolio.app.customviews;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class StackPageTransformer implements  ViewPager.PageTransformer {

    public static final Companion Companion = new Companion();

    @Override
    public void transformPage(View view, float position) {

        float width = view.getWidth();

        if (position < -1 || position > 1) {
            view.setAlpha(0.0f);
        } else {
            if (position <= 0) {
                float alpha = 1 + position;
                view.setAlpha(alpha);
                // Translation of width times -position cancels the pager's slide; at -0.4 alpha is
                // 0.6 and scale is 0.75 + 0.6*0.25 = 0.9.
                view.setTranslationX(width * -position);
                float scale = 0.75f + (1 - Math.abs(position)) * 0.25f;
                view.setScaleX(scale);
                view.setScaleY(scale);
            } else {
                if (position > 0.5f && position <= 1) {
                    view.setAlpha(0);
                    view.setTranslationX(width * -position);
                } else if (position > 0.3f && position <= 0.5f) {
                    view.setAlpha(1f);
                    view.setTranslationX(width * position);
                    view.setScaleX(0.75f);
                    view.setScaleY(0.75f);
                } else if (position <= 0.3f){
                    view.setAlpha(1f);
                    view.setTranslationX(width * position);
                    // diff is capped at 0.25, so scale runs from 0.75 at 0.3 up to 1.0 at 0.05 and
                    // below, e.g. 0.1 gives 0.95.
                    float diff = 0.3f - position;
                    if (diff >= 0.25f) {
                        diff = 0.25f;
                    }
                    float scale = 0.75f + diff ;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }


            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
