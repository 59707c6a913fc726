/*
 * Calls PortfolioActivity.hideDeleteConfirm, the counterpart of DeleteRowClickListener, which
 * shows the confirmation.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A click only calls hideDeleteConfirm() on the activity; the view is ignored.
 */
class CancelDeleteClickListener implements View.OnClickListener {
    private final PortfolioActivity activity;

    CancelDeleteClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideDeleteConfirm();
    }
}
