/*
 * Click listener that forwards every click on its view to the given CreatePortfolioActivity's
 * onBackPressed, whichever view was clicked.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class CreatePortfolioBackListener implements View.OnClickListener {

    final CreatePortfolioActivity activity;

    CreatePortfolioBackListener(CreatePortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
