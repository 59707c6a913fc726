package com.privoto.artportfolio.ui.activities;

import android.content.DialogInterface;

import com.privoto.artportfolio.pro.R;

import java.io.File;

final class PngOpenSheetAction extends f.a.b.g_2 implements f.a.a.b_2 {
    final DownloadPortfolioActivity activity;
    final File file;

    PngOpenSheetAction(DownloadPortfolioActivity downloadPortfolioActivity, File file2) {
        super(1);
        this.activity = downloadPortfolioActivity;
        this.file = file2;
    }

    @Override
    public Object a(Object obj) {
        showOpenDialog((g.a.a.a_2) obj);
        return f.f_2.a;
    }

    /**
     * Pairs the open_portfolio label with an OpenPngAction for this file. PdfOpenSheetAction
     * differs only in the action it passes.
     */
    public final void showOpenDialog(g.a.a.a_2<? extends DialogInterface> receiver$0) {
        f.a.b.f_2.b(receiver$0, "receiver$0");
        String string = this.activity.getString(R.string.open_portfolio);
        f.a.b.f_2.a(string, "getString(R.string.open_portfolio)");
        receiver$0.a(string, new OpenPngAction(this));
    }
}
