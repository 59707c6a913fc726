/*
 * Keeps a final reference to the portfolio activity handed to its constructor, so each instance
 * stays tied to that one activity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Forwards every click to openVertical() on the activity; the clicked view is ignored.
 */
class VerticalRowClickListener implements View.OnClickListener {
    private final PortfolioActivity activity;

    VerticalRowClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openVertical();
    }
}
