/*
 * Click listener that holds its MainActivity and calls openCreatePortfolio on every click,
 * whatever view was clicked.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A click opens the create-portfolio flow from the main screen.
 */
class AddPortfolioClickListener implements View.OnClickListener {

    final MainActivity activity;

    AddPortfolioClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCreatePortfolio();
    }
}
