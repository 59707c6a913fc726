/*
 * Switches the styling bottom sheet to its general-style tab, the mirror of
 * CoverStyleClickListener: the general options row becomes visible and the cover row hidden, the
 * circle indicator moves under the general tab label, the sheet is expanded and the activity is
 * asked to scroll to the top later.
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

final class GeneralStyleClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;

    GeneralStyleClickListener(final DownloadPortfolioActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
      HorizontalScrollView generalStyleContainer =
          (HorizontalScrollView) activity.getCachedView(ResourceIds.generalStyleContainer);
      Intrinsics.checkNotNullExpressionValue(generalStyleContainer, "generalStyleContainer");
      DownloadPortfolioActivity.setViewVisible(
          activity,
          true,
          generalStyleContainer);
      // Hiding the cover row on every click keeps exactly one options row visible, whichever tab
      // was shown before.
      HorizontalScrollView coverStyleContainer =
          (HorizontalScrollView) activity.getCachedView(ResourceIds.coverStyleContainer);
      Intrinsics.checkNotNullExpressionValue(coverStyleContainer, "coverStyleContainer");
      DownloadPortfolioActivity.setViewVisible(
          activity,
          false,
          coverStyleContainer);

      ((TextView) activity.getCachedView(ResourceIds.generalStyleText))
          .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.circle_small);
      ((TextView) activity.getCachedView(ResourceIds.coverStyleText))
          .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

      // This lookup fails with an exception unless stylingContainer sits in a CoordinatorLayout
      // with a bottom-sheet behavior attached.
      BottomSheetBehavior behavior =
          BottomSheetBehavior.from(
              (LinearLayout) activity.getCachedView(ResourceIds.stylingContainer));

      Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from(stylingContainer)");
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

      // Unlike CoverStyleClickListener, which scrolls with scrollToTopOf, this listener uses
      // scrollToTopLaterOf.
      DownloadPortfolioActivity.scrollToTopLaterOf(activity);
    }
  }
