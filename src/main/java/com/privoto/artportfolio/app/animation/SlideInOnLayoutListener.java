/*
 * One-shot layout listener that slides its stored view down into place over 200 ms, e.g. from -120
 * px to 0 for a 120 px tall view.
 */
package com.privoto.artportfolio.app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

final class SlideInOnLayoutListener implements View.OnLayoutChangeListener {
    final View view;

    SlideInOnLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // It is removed from the reporting view, while the animation runs on the stored view;
        // slideInFromTop passes the same view for both.
        view.removeOnLayoutChangeListener(this);
        Animation animation = new TranslateAnimation(0, 0, -this.view.getHeight(), 0);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        this.view.startAnimation(animation);
    }
}
