package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Hides the settings panel via the activity.
 */
class ActionOneClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    ActionOneClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSettings();
    }
}
