/*
 * On a click, builds an explicit intent for InfoActivity from the export activity, adds the
 * boolean extra EXTRA_OPEN_KEYBOARD and starts it. The clicked view is not used.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens InfoActivity with EXTRA_OPEN_KEYBOARD set to true.
 */
final class ArtistNameClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    ArtistNameClickListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
      Intent intent = new Intent(this.activity, InfoActivity.class);
      // Passes true so InfoActivity gets the keyboard flag.
      intent.putExtra(InfoActivity.EXTRA_OPEN_KEYBOARD, true);
      activity.startActivity(intent);
    }
  }
