/*
 * Animation listener that hides its view when ViewAnimations.slideOutRight's slide ends; start and
 * repeat events are ignored.
 */
package com.privoto.artportfolio.app.animation;

import android.view.View;
import android.view.animation.Animation;

final class HideAfterSlideRight implements Animation.AnimationListener {
    final View view;

    HideAfterSlideRight(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Without this the view jumps back to its old place once the slide ends.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
