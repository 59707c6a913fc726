/*
 * Each click calls hideMenu on the held PortfolioActivity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Hides the menu via the activity.
 */
class MenuContainerClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    MenuContainerClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}
