/*
 * Turns a click on the view it is attached to into a call to the held EditPortfolioActivity's
 * onBackPressed, so the view acts like the back key.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class EditPortfolioBackClickListener implements View.OnClickListener {

    final EditPortfolioActivity activity;

    EditPortfolioBackClickListener(final EditPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
