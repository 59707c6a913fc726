/*
 * Success callback that PortfolioRenderTask posts to the UI thread after a PDF has been written;
 * the PNG path uses a different callback.
 */
package com.privoto.artportfolio.ui.activities;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Passes the written PDF file back to the activity. */
final class DownloadSuccessHandler extends Lambda implements Function1 {
  final PortfolioRenderTask renderTask;
  final File savedFile;

  DownloadSuccessHandler(final PortfolioRenderTask renderTask, final File file) {
    super(1);
    this.renderTask = renderTask;
    savedFile = file;
  }

  @Override
  public Object invoke(Object p1) {
    showPdfResult((DownloadPortfolioActivity) p1);
    return Unit.INSTANCE;
  }

  public final void showPdfResult(DownloadPortfolioActivity it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Delegates to the activity's static showPdfResult with the render task's activity and the
    // saved file; the argument itself is only null-checked.
    DownloadPortfolioActivity.showPdfResult(renderTask.activity, savedFile);
  }
}
