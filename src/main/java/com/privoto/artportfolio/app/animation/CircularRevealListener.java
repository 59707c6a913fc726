/*
 * One-shot layout listener that, on the first layout change after it is added, starts a circular
 * reveal growing from a point picked by the origin code.
 */
package com.privoto.artportfolio.app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;

final class CircularRevealListener implements View.OnLayoutChangeListener {

    final int revealOrigin;
    final int duration;

    CircularRevealListener(int revealOrigin, int duration) {
        this.revealOrigin = revealOrigin;
        this.duration = duration;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed at once so later layouts do not replay the reveal.
        view.removeOnLayoutChangeListener(this);

        // For a view at the parent's origin, right 300 and bottom 400 give 500, enough to cover
        // the view even from a corner.
        final int radius = (int) Math.hypot(right, bottom);

        int cx;
        int cy;

        // Centre of the reveal circle, picked by the origin code
        switch (revealOrigin) {
            case 3:
                cx = view.getWidth() / 2;
                cy = 0;
                break;
            case 1:
                cx = view.getWidth();
                cy = 0;
                break;
            case 0:
                cx = view.getWidth() / 2;
                cy = view.getHeight();
                break;
            case 4:
                cx = 0;
                cy = view.getHeight();
                break;
            // Codes other than 0, 1, 3 and 4 reveal from the centre.
            default:
                cx = view.getWidth() / 2;
                cy = view.getHeight() / 2;
        }

        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
        anim.setDuration(duration);
        // Grows from radius 0, speeding up toward the end.
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();
    }
}
