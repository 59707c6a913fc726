/*
 * One-argument Kotlin lambda that reports a finished file. invoke casts its argument to
 * DownloadPortfolioActivity and hands it to onDownloaded, which shows a long "Done" toast and
 * passes the owner task's activity and the file to showPngResult. The argument itself goes unused,
 * and Unit is returned as Function1 requires.
 */
package com.privoto.artportfolio.ui.activities;

import android.widget.Toast;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DownloadCompleteCallback extends Lambda implements Function1 {

    final PortfolioRenderTask owner;
    final File file;

    DownloadCompleteCallback(PortfolioRenderTask owner, File file) {
        super(1);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object invoke(Object o) {
        onDownloaded((DownloadPortfolioActivity) o);
        return Unit.INSTANCE;
    }

    public final void onDownloaded(DownloadPortfolioActivity it) {
        Toast.makeText(owner.activity, "Done", Toast.LENGTH_LONG).show();
        DownloadPortfolioActivity.showPngResult(owner.activity, file);
    }
}
