package com.privoto.artportfolio.ui.activities;

import android.app.Dialog;
import android.view.View;

final class DownloadNegativeListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;
    final Dialog dialog;

    DownloadNegativeListener(DownloadPortfolioActivity downloadPortfolioActivity, Dialog dialog2) {
        this.activity = downloadPortfolioActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View it) {
        // Requests storage access with false, then closes the dialog; DownloadPositiveListener
        // makes the same call with true.
        DownloadPortfolioActivity.requestStorageAccessFor$default(this.activity, false);
        this.dialog.dismiss();
    }
}
