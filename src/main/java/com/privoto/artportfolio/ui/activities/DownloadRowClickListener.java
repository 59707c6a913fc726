/*
 * Holds the portfolio screen and calls its openDownload method on every click.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * Forwards every click to openDownload() on the activity; the clicked view is ignored.
 */
class DownloadRowClickListener implements View.OnClickListener {
    private final PortfolioActivity activity;

    DownloadRowClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDownload();
    }
}
