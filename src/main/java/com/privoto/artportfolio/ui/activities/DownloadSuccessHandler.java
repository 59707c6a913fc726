package com.privoto.artportfolio.ui.activities;

import java.io.File;

/** Passes the written PDF file back to the activity. */
final class DownloadSuccessHandler extends f.a.b.g_2 implements f.a.a.b_2 {
  final PortfolioRenderTask renderTask;
  final File savedFile;

  DownloadSuccessHandler(final PortfolioRenderTask renderTask, final File file) {
    super(1);
    this.renderTask = renderTask;
    savedFile = file;
  }

  @Override
  public Object a(Object p1) {
    // The argument must be a DownloadPortfolioActivity, or the cast throws ClassCastException.
    openDownloadedFile((DownloadPortfolioActivity) p1);
    return f.f_2.a;
  }

  public final void openDownloadedFile(DownloadPortfolioActivity it) {
    f.a.b.f_2.b(it, "it");
    // Shows the result on the render task's activity, not on the argument.
    DownloadPortfolioActivity.showPdfResult(renderTask.activity, savedFile);
  }
}
