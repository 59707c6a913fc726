/*
 * Holds the portfolio activity passed at construction and calls its showSettings on every click,
 * whatever view was clicked.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Shows the settings panel via the activity.
 */
class SettingsRowClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    SettingsRowClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSettings();
    }
}
