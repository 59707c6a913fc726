/*
 * Closes PortfolioActivity when run, animating its root container out through ViewAnimations on
 * newer devices and finishing immediately otherwise.
 */
package com.privoto.artportfolio.ui.activities;

import android.os.Build;

import com.privoto.artportfolio.app.animation.ViewAnimations;

class CloseAnimationRunnable implements Runnable {

    final PortfolioActivity activity;

    CloseAnimationRunnable(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reveal animations need API 21 (Lollipop), so older versions go straight to finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewAnimations.circularRevealOut(activity.rootContainer, 2,
                    400, activity, activity.rootContainer);
        } else {
            activity.finish();
        }
    }
}
