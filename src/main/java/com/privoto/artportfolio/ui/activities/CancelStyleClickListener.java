/*
 * Holds a PortfolioActivity and turns every click into a hideSettings call, ignoring which view
 * fired it.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Hides the settings panel via the activity.
 */
class CancelStyleClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    CancelStyleClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSettings();
    }
}
