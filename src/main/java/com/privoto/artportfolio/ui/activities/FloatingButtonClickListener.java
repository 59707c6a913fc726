/*
 * Each click calls toggleMenu, so one button both opens and closes the menu.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Toggles the menu via the activity.
 */
class FloatingButtonClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    FloatingButtonClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleMenu();
    }
}
