/*
 * Click handler that opens the activity's author-name menu as a dropdown anchored under the
 * include-author button, then scrolls the activity back to its top.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import app.ResourceIds;

final class IncludeAuthorListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    IncludeAuthorListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Shows the author name menu
        DownloadPortfolioActivity.peekAuthorNameMenu(this.activity).showAsDropDown(
                this.activity.getCachedView(ResourceIds.includeAuthorBtn));
        DownloadPortfolioActivity.scrollToTopOf(this.activity);
    }
}
