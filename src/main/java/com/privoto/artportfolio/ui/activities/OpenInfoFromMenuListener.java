package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

/**
 * Same action as OpenInfoClickListener2, attached to the menu entry.
 */
final class OpenInfoFromMenuListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    OpenInfoFromMenuListener(final DownloadPortfolioActivity activity) {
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
