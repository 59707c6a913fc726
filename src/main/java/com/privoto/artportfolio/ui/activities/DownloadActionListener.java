package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * The static helper takes the activity explicitly, so the stored reference is passed through.
 */
final class DownloadActionListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    DownloadActionListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        DownloadPortfolioActivity.openDownloadOptions(this.activity);
    }



}
