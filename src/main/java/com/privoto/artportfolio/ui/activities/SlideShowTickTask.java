/*
 * Runs on the UI thread once per timer tick: it shows the page at the activity's index, then
 * advances the index.
 */
package com.privoto.artportfolio.ui.activities;

class SlideShowTickTask implements Runnable {
    private final SlideShowTimerTask task;

    SlideShowTickTask(SlideShowTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Once the index equals the image count, repeat wraps it to 0; otherwise the activity
        // finishes. For example, with 3 images, index 3 becomes 0.
        if (task.activity.index == task.activity.portfolio.getImages().size()) {
            if (task.activity.repeat) task.activity.index = 0;
            else task.activity.finish();
        }
        task.activity.viewPager.setCurrentItem(task.activity.index, true);
        task.activity.index++;
    }
}
