/*
 * Animation listener that hides its view when the fade-out from ViewAnimations.fadeInOrOut ends;
 * start and repeat are ignored.
 */
package com.privoto.artportfolio.app.animation;

import android.view.View;
import android.view.animation.Animation;

final class HideAfterFadeOut implements Animation.AnimationListener {
    final View view;

    HideAfterFadeOut(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // View animations never change real visibility, so without this the view reappears.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
