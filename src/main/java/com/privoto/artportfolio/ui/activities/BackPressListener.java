/*
 * Click handler that passes a view click to the activity's back-press handling, so the button acts
 * like the system back key.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

final class BackPressListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    BackPressListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Back press on click
        this.activity.onBackPressed();
    }
}
