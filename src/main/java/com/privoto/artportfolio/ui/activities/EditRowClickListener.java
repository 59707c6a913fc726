/*
 * Each click calls openEdit on the held PortfolioActivity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Opens the edit screen via the activity.
 */
class EditRowClickListener implements View.OnClickListener {

    final PortfolioActivity activity;

    EditRowClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEdit();
    }
}
