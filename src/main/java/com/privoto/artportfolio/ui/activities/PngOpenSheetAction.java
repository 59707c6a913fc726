/*
 * Kotlin function object that configures an Anko AlertBuilder for DownloadPortfolioActivity.
 * invoke casts its argument to the builder and calls showOpenDialog, which adds a positive button
 * labelled with the open_portfolio string. That button runs OpenPngAction, which reads this
 * object's activity and file fields to open the image.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.DialogInterface;

import com.privoto.artportfolio.pro.R;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class PngOpenSheetAction extends Lambda implements Function1 {
    final DownloadPortfolioActivity activity;
    final File file;

    PngOpenSheetAction(DownloadPortfolioActivity downloadPortfolioActivity, File file2) {
        super(1);
        this.activity = downloadPortfolioActivity;
        this.file = file2;
    }

    @Override
    public Object invoke(Object obj) {
        showOpenDialog((AlertBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void showOpenDialog(AlertBuilder<? extends DialogInterface> receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "receiver$0");
        String string = this.activity.getString(R.string.open_portfolio);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.open_portfolio)");
        receiver$0.positiveButton(string, new OpenPngAction(this));
    }
}
