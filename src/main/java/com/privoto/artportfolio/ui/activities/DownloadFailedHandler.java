/*
 * Failure callback that PortfolioRenderTask posts to the UI thread when rendering or writing the
 * file throws.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privoto.artportfolio.pro.R;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Hides the progress view and reports a failed download. */
final class DownloadFailedHandler extends Lambda implements Function1 {
  final PortfolioRenderTask renderTask;

  DownloadFailedHandler(final PortfolioRenderTask renderTask) {
    super(1);
    this.renderTask = renderTask;
  }

  @Override
  public Object invoke(Object p1) {
    // Function1 entry point that Anko's uiThread calls; it casts the argument to the activity and
    // returns Unit.
    onDownloadFailed((DownloadPortfolioActivity) p1);
    return Unit.INSTANCE;
  }

  public final void onDownloadFailed(DownloadPortfolioActivity it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The argument is only null-checked; the view and the message string come from the render
    // task's activity instead.
    RelativeLayout progressView =
        (RelativeLayout) renderTask.activity.getCachedView(ResourceIds.progressView);
    Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
    // GONE removes the progress overlay from the layout entirely, and a long toast then tells the
    // user the download failed.
    progressView.setVisibility(View.GONE);
    Toast.makeText(
            renderTask.activity,
            renderTask.activity.getString(R.string.portfolio_download_failed),
            Toast.LENGTH_LONG)
        .show();
  }
}
