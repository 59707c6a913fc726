/*
 * Click handler that drops the activity's title-alignment menu below the align button, then
 * scrolls the activity back to the top; it holds only the activity it was built with.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import app.ResourceIds;

final class AlignCoverTitleListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    AlignCoverTitleListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Shows the title alignment menu
        DownloadPortfolioActivity.peekAlignTitleMenu(this.activity).showAsDropDown(
                this.activity.getCachedView(ResourceIds.alignCoverTitleBtn));
        DownloadPortfolioActivity.scrollToTopOf(this.activity);
    }
}
