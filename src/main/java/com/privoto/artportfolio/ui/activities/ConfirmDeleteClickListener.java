/*
 * Each click runs deletePortfolio on the held PortfolioActivity; CancelDeleteClickListener only
 * hides the prompt.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A click deletes the portfolio through the activity.
 */
class ConfirmDeleteClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    ConfirmDeleteClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deletePortfolio();
    }
}
