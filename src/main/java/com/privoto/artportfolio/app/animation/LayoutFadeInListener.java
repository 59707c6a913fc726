/*
 * One-shot layout listener. On the first layout change after it is added, it unregisters itself
 * and runs a 200 ms alpha animation from 0 to 1 that slows toward its end.
 */
package com.privoto.artportfolio.app.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * Fades the view in once, after it has been laid out.
 */
final class LayoutFadeInListener implements View.OnLayoutChangeListener {
    final View view;

    LayoutFadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so that later layouts do not restart the fade.
        view.removeOnLayoutChangeListener(this);
        // From fully transparent to opaque.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        // Animates the stored view; the callback's parameter is used only for the removal.
        this.view.startAnimation(animation);
    }
}
