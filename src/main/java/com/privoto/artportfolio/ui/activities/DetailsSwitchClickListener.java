/*
 * Toggles whether the portfolio details are included: the switch icon flips to the opposite of its
 * current state and the textViewValues view is shown or hidden to match, then the activity scrolls
 * to the top.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.TextView;

import com.github.alvitra.switchicon.SwitchIconView;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class DetailsSwitchClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    DetailsSwitchClickListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The new value comes from the icon's own enabled state rather than a field, so the icon
        // is the only record of this option here.
        boolean enabled = !((SwitchIconView) activity.getCachedView(ResourceIds.includePortfolioDetailsSwitch)).isIconEnabled();
        ((SwitchIconView) activity.getCachedView(ResourceIds.includePortfolioDetailsSwitch)).setIconEnabled(enabled, true);
        TextView textViewValues = (TextView) activity.getCachedView(ResourceIds.textViewValues);
        Intrinsics.checkNotNullExpressionValue(textViewValues, "textViewValues");
        DownloadPortfolioActivity.setViewVisible(activity, enabled, textViewValues);

        DownloadPortfolioActivity.scrollToTopLaterOf(activity);
    }
}
