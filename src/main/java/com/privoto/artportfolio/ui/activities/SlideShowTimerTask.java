/*
 * Timer task that, each time it fires on the timer's thread, posts one slideshow tick to the
 * activity's UI thread.
 */
package com.privoto.artportfolio.ui.activities;

import java.util.TimerTask;

class SlideShowTimerTask extends TimerTask {
    final SlideShowActivity activity;

    SlideShowTimerTask(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new SlideShowTickTask(this));
    }
}
