/*
 * Animation listener that hides its view when the scale-out from ViewAnimations.scaleInOrOut ends;
 * start and repeat are ignored.
 */
package com.privoto.artportfolio.app.animation;

import android.view.View;
import android.view.animation.Animation;

final class HideAfterScaleOut implements Animation.AnimationListener {
    final View view;

    HideAfterScaleOut(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Without this the view snaps back to full size once the animation ends.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
