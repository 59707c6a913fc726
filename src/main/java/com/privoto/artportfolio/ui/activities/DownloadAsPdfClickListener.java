package com.privoto.artportfolio.ui.activities;

import android.app.Dialog;
import android.view.View;

/**
 * Handles a tap on the export options dialog's PDF choice by requesting storage access and then
 * closing the dialog it holds, even while any permission prompt is still open.
 */
final class DownloadAsPdfClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;
    final Dialog dialog;

    DownloadAsPdfClickListener(DownloadPortfolioActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Requests storage access with true, then closes the dialog; DownloadAsImageClickListener
        // makes the same call with false.
        DownloadPortfolioActivity.requestStorageAccessFor(this.activity, true);
        this.dialog.dismiss();
    }
}
