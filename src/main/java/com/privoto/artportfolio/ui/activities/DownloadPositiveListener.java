package com.privoto.artportfolio.ui.activities;

import android.app.Dialog;
import android.view.View;

final class DownloadPositiveListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;
    final Dialog dialog;

    DownloadPositiveListener(DownloadPortfolioActivity downloadPortfolioActivity, Dialog dialog2) {
        this.activity = downloadPortfolioActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View it) {
        // Requests storage access with true, then closes the dialog; DownloadNegativeListener
        // makes the same call with false.
        DownloadPortfolioActivity.requestStorageAccessFor$default(this.activity, true);
        this.dialog.dismiss();
    }
}
