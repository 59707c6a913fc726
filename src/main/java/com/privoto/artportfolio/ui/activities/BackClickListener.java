/*
 * Forwards every click to PortfolioActivity.onBackPressed, so the clicked view behaves like the
 * system back button.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    BackClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
