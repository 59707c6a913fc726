/*
 * One-shot layout listener that waits for layout so the view has a real height. It then removes
 * itself and slides the view from one height below up to its place over 200 ms, slowing as it
 * goes.
 */
package com.privoto.artportfolio.app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Slides the view up from below itself once, after its height is known.
 */
final class LayoutSlideInListener implements View.OnLayoutChangeListener {
    final View view;

    LayoutSlideInListener(View view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        // Starts one view height below its place and ends at rest.
        Animation animation = new TranslateAnimation(0, 0, this.view.getHeight(), 0);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        this.view.startAnimation(animation);
    }
}
