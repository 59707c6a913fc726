/*
 * Opens the column-count popup menu as a drop-down anchored below the numberOfColumnsBtn layout,
 * then asks the activity to scroll its content back to the top.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import app.ResourceIds;

final class ColumnsButtonClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    ColumnsButtonClickListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
      DownloadPortfolioActivity.peekImageRowsMenu(activity)
              .showAsDropDown((LinearLayout) activity.getCachedView(ResourceIds.numberOfColumnsBtn));
      DownloadPortfolioActivity.scrollToTopLaterOf(activity);
    }
  }
