/*
 * Each click calls openSlideshow on the held PortfolioActivity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Opens the slideshow via the activity.
 */
class PlayRowClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    PlayRowClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSlideshow();
    }
}
