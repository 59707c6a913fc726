/*
 * Toggles whether the portfolio title is included: the switch icon flips to the opposite of its
 * current state, the textViewName view is shown or hidden to match, and the activity scrolls to
 * the top later.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.TextView;

import com.github.alvitra.switchicon.SwitchIconView;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class TitleSwitchClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    TitleSwitchClickListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
      // The icon's own enabled state is the only record of this option here, so the toggle reads
      // it back before flipping it.
      boolean enabled = !((SwitchIconView)
              this.activity.getCachedView(ResourceIds.includePortfolioTitleSwitch))
          .isIconEnabled();
      ((SwitchIconView)
              this.activity.getCachedView(ResourceIds.includePortfolioTitleSwitch))
          .setIconEnabled(enabled, true);
      TextView textViewName = (TextView) activity.getCachedView(ResourceIds.textViewName);
      Intrinsics.checkNotNullExpressionValue(textViewName, "textViewName");
      DownloadPortfolioActivity.setViewVisible(
          activity,
          enabled,
          textViewName);

      DownloadPortfolioActivity.scrollToTopLaterOf(activity);
    }
  }
