package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Toggles the menu via the activity.
 */
class ActionTwoClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    ActionTwoClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleMenu();
    }
}
