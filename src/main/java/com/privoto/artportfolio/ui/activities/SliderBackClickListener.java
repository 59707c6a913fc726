package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderBackClickListener implements View.OnClickListener {
    final SliderImageActivity activity;

    SliderBackClickListener(SliderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Back also opens the edit dialog, like close and dismiss.
     */
    public void onClick(View view) {
        activity.openEditDialog();
    }
}
