/*
 * Click listener for the artist row that shows the picture. It builds the same InfoActivity intent
 * as the name row, with EXTRA_OPEN_KEYBOARD, so both rows lead to one screen.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

/**
 * Same action as ArtistNameClickListener, attached to the artist row with the picture.
 */
final class ArtistWithImageClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    ArtistWithImageClickListener(final DownloadPortfolioActivity activity) {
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
