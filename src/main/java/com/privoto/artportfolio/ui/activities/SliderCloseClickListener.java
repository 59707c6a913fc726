package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SliderCloseClickListener implements View.OnClickListener {
    final SliderImageActivity activity;

    SliderCloseClickListener(SliderImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Closing opens the edit dialog instead of finishing, like the back and dismiss listeners.
     */
    public void onClick(View view) {
        activity.openEditDialog();

    }
}
