/*
 * Runnable that smoothly scrolls the activity's portfolio scroll view to the top of the topSpacing
 * view. Both views are looked up by resource id through getCachedView, and run throws if the
 * spacing view is not found.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class ScrollToTopRunnable implements Runnable {
    final DownloadPortfolioActivity activity;

    ScrollToTopRunnable(DownloadPortfolioActivity downloadPortfolioActivity) {
        this.activity = downloadPortfolioActivity;
    }

    @Override
    public final void run() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.activity.getCachedView(ResourceIds.scrollViewPortfolio);
        View view = this.activity.getCachedView(ResourceIds.topSpacing);
        Intrinsics.checkNotNullExpressionValue(view, "topSpacing");
        nestedScrollView.smoothScrollTo(0, view.getTop());
    }
}
