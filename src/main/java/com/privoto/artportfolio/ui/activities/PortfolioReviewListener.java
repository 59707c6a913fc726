/*
 * Delegates to MainReviewListener.openStorePage, so the home and portfolio banners open the same
 * store page.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A tap on the portfolio screen's review banner opens the app's page in the store.
 */
class PortfolioReviewListener implements View.OnClickListener {

    final PortfolioActivity activity;

    PortfolioReviewListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainReviewListener.openStorePage(activity);
    }
}
