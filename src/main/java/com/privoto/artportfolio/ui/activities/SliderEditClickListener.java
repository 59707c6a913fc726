/*
 * Holds the slider activity from its constructor and calls openEditDialog on it for each click;
 * the clicked view is never consulted.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderEditClickListener implements View.OnClickListener {
    final SliderImageActivity activity;

    SliderEditClickListener(SliderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * The edit button opens the picture's edit dialog, as the title and the description do.
     */
    public void onClick(View view) {
        activity.openEditDialog();

    }
}
