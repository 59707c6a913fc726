package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderDismissClickListener implements View.OnClickListener {
    final SliderImageActivity activity;

    SliderDismissClickListener(SliderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismiss also opens the edit dialog, like close and back.
     */
    public void onClick(View view) {
        activity.openEditDialog();
    }
}
