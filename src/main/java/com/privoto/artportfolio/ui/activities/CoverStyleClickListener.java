/*
 * Switches the styling bottom sheet to its cover-style tab: the cover options row is shown and the
 * general options row hidden, the small circle indicator moves under the cover tab label, and the
 * sheet is expanded before the activity scrolls to the top. GeneralStyleClickListener does the
 * mirror image.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.privoto.artportfolio.pro.R;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

final class CoverStyleClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    CoverStyleClickListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
      HorizontalScrollView coverStyleContainer =
          (HorizontalScrollView) activity.getCachedView(ResourceIds.coverStyleContainer);
      Intrinsics.checkNotNullExpressionValue(coverStyleContainer, "coverStyleContainer");
      DownloadPortfolioActivity.setViewVisible(
          activity,
          true,
          coverStyleContainer);
      HorizontalScrollView generalStyleContainer =
          (HorizontalScrollView) activity.getCachedView(ResourceIds.generalStyleContainer);
      Intrinsics.checkNotNullExpressionValue(generalStyleContainer, "generalStyleContainer");
      // Both containers are set on every click, so exactly one options row stays visible and
      // repeated taps leave the same state.
      DownloadPortfolioActivity.setViewVisible(
          activity,
          false,
          generalStyleContainer);

      ((TextView) activity.getCachedView(ResourceIds.coverStyleText))
          .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.circle_small);
      ((TextView) activity.getCachedView(ResourceIds.generalStyleText))
          .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

      // BottomSheetBehavior.from throws unless stylingContainer is a direct child of a
      // CoordinatorLayout carrying a bottom-sheet behavior.
      BottomSheetBehavior behavior =
          BottomSheetBehavior.from(
              (LinearLayout) activity.getCachedView(ResourceIds.stylingContainer));
      Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from(stylingContainer)");
      // Expanded, so the options are fully visible.
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      // This listener uses scrollToTopOf, whereas the other style and switch listeners call
      // scrollToTopLaterOf.
      DownloadPortfolioActivity.scrollToTopOf(activity);
    }
  }
