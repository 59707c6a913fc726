/*
 * Animator listener for a closing reveal. Only the end callback acts: it hides endView and then
 * finishes the activity. The start, cancel and repeat callbacks do nothing.
 */
package com.privoto.artportfolio.app.animation;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

/**
 * Ends a closing reveal: once the circle has shrunk to nothing, the end view is hidden so it does
 * not flash back at full size, and the activity finishes.
 */
final class RevealEndListener implements Animator.AnimatorListener {
    final View endView;
    final Activity activity;

    RevealEndListener(View endView, Activity activity) {
        this.endView = endView;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hidden before finish, so the view stays hidden for the rest of the exit.
        endView.setVisibility(View.INVISIBLE);
        activity.finish();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
