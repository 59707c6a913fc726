/*
 * Turns each click into PortfolioActivity.showDeleteConfirm; the deletion itself waits for
 * ConfirmDeleteClickListener.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Shows the delete confirmation via the activity.
 */
class DeleteRowClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    DeleteRowClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteConfirm();
    }
}
