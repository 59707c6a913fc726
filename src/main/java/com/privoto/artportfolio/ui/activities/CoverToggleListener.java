/*
 * Click handler that flips the include-cover switch, shows or hides both the cover container and
 * the cover feature controls, then scrolls to the top. The new value is the inverse of the
 * switch's icon state, computed before the switch is written, so the views and the switch agree.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.alvitra.switchicon.SwitchIconView;

import app.ResourceIds;

/*
    Cover toggle listener
   */
final class CoverToggleListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    CoverToggleListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Toggles cover
        boolean include = !((SwitchIconView) this.activity.getCachedView(ResourceIds.includeCoverSwitch)).isIconEnabled();
        // Show / hide coverContainer based on switch state
        RelativeLayout coverContainer = (RelativeLayout) this.activity.getCachedView(ResourceIds.coverContainer);
        DownloadPortfolioActivity.setViewVisible(this.activity, include, coverContainer);
        // Toggle switch
        ((SwitchIconView) this.activity.getCachedView(ResourceIds.includeCoverSwitch)).setIconEnabled(include, true);
        // Show / hide cover features
        LinearLayout coverFeatures = (LinearLayout) this.activity.getCachedView(ResourceIds.coverFeaturesContainer);
        // The same flag drives both views, so the cover and its controls appear or vanish
        // together.
        DownloadPortfolioActivity.setViewVisible(this.activity, include, coverFeatures);
        DownloadPortfolioActivity.scrollToTopOf(this.activity);
    }
}
