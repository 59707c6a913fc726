package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Shows the delete confirmation via the activity.
 */
class ActionSixClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    ActionSixClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteConfirm();
    }
}
