/*
 * Bound to one slider activity for its whole life, it calls that activity's openEditDialog on
 * every click and ignores which view fired it.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderTitleClickListener implements View.OnClickListener {
    final SliderImageActivity activity;

    SliderTitleClickListener(SliderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * The title opens the picture's edit dialog, as the edit button and the description do.
     */
    public void onClick(View view) {
        activity.openEditDialog();
    }
}
