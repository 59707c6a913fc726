/*
 * Keeps the slider activity given at construction and calls its openEditDialog on any click; the
 * view argument is never read, so one instance can serve several views.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderDescriptionClickListener implements View.OnClickListener {
    final SliderImageActivity activity;

    SliderDescriptionClickListener(SliderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * The description opens the picture's edit dialog, as the edit button and the title do.
     */
    public void onClick(View view) {
        activity.openEditDialog();
    }
}
