/*
 * Starts InfoActivity with a plain explicit intent and no extras. The artist-row listeners, by
 * contrast, add EXTRA_OPEN_KEYBOARD set to true.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

/*
     * Opens Info, where the colour theme is chosen.
     */
final class ColorsButtonClickListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    ColorsButtonClickListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses the download activity as the launching Context, so InfoActivity needs no new-task
        // flag.
        Intent intent = new Intent(this.activity, InfoActivity.class);
        this.activity.startActivity(intent);
    }
}
