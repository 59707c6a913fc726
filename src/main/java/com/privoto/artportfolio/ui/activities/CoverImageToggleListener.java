/*
 * Click handler that flips the include-cover-image switch, shows or hides the cover image
 * container to match, then scrolls the activity to the top. The switch icon state is the only
 * record of the choice: it is read, inverted and written back, and the same inverted value drives
 * the container's visibility.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import com.github.alvitra.switchicon.SwitchIconView;

import app.ResourceIds;

/*
   Cover image toggle listener
  */
final class CoverImageToggleListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    CoverImageToggleListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Toggles cover image
        boolean include = !((SwitchIconView) this.activity.getCachedView(ResourceIds.includeCoverImageSwitch)).isIconEnabled();
        // Toggle switch
        ((SwitchIconView) this.activity.getCachedView(ResourceIds.includeCoverImageSwitch)).setIconEnabled(include, true);
        // Show / hide cover image container
        FrameLayout coverImageContainer = (FrameLayout) this.activity.getCachedView(ResourceIds.coverImageContainer);
        DownloadPortfolioActivity.setViewVisible(this.activity, include, coverImageContainer);
        DownloadPortfolioActivity.scrollToTopOf(this.activity);
    }
}
