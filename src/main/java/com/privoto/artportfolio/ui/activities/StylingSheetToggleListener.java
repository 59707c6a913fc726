/*
 * Click handler that flips the styling bottom sheet between expanded and collapsed.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ResourceIds;

final class StylingSheetToggleListener implements View.OnClickListener {
    private final DownloadPortfolioActivity activity;

    StylingSheetToggleListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //Toggles style sheet
        BottomSheetBehavior behavior = BottomSheetBehavior.from(this.activity.getCachedView(ResourceIds.stylingContainer));
        // The target defaults to expanded. Only a sheet that is already expanded is collapsed, so
        // any other state, such as collapsed, dragging or hidden, ends up expanded.
        int expandedLevel = BottomSheetBehavior.STATE_EXPANDED;
        BottomSheetBehavior behavior2 = BottomSheetBehavior.from(activity.getCachedView(ResourceIds.stylingContainer));
        int currentState = behavior2.getState();
        if (currentState == expandedLevel) {
            expandedLevel = BottomSheetBehavior.STATE_COLLAPSED;
        }
        behavior.setState(expandedLevel);
    }
}
