package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privoto.artportfolio.pro.R;

import core.common.app.ResourceIds;

/** Hides the progress view and reports a failed download. */
final class DownloadFailedHandler extends f.a.b.g_2 implements f.a.a.b_2 {
  final PortfolioRenderTask renderTask;

  DownloadFailedHandler(final PortfolioRenderTask renderTask) {
    super(1);
    this.renderTask = renderTask;
  }

  @Override
  public Object a(Object p1) {
    onDownloadFailed((DownloadPortfolioActivity) p1);
    return f.f_2.a;
  }

  /**
   * Runs on the render task's activity after an exception during rendering or writing.
   */
  public final void onDownloadFailed(DownloadPortfolioActivity it) {
    f.a.b.f_2.b(it, "it");
    RelativeLayout progressView =
        (RelativeLayout) renderTask.activity.getCachedView(ResourceIds.progressView);
    f.a.b.f_2.a(progressView, "progressView");
    // Hidden before the toast so the progress view does not stay on screen after the failure.
    progressView.setVisibility(View.GONE);
    // LENGTH_LONG so the failure message stays readable.
    Toast.makeText(
            renderTask.activity,
            renderTask.activity.getString(R.string.portfolio_download_failed),
            Toast.LENGTH_LONG)
        .show();
  }
}
