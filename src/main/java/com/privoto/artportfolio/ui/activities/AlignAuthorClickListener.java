/*
 * Click handler that opens the activity's author-name alignment menu as a drop-down under the
 * cached alignAuthorBtn layout, then calls scrollToTopOf on the same activity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import app.ResourceIds;

final class AlignAuthorClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    AlignAuthorClickListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        DownloadPortfolioActivity.peekAlignAuthorNameMenu(this.activity).showAsDropDown((LinearLayout)this.activity.getCachedView(ResourceIds.alignAuthorBtn));
        DownloadPortfolioActivity.scrollToTopOf(this.activity);
    }
}
