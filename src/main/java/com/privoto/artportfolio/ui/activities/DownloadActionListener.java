package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * The download button: opens the dialog that offers a PDF or an image.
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
