/*
 * Handles a tap on the export options dialog's image choice. It calls the activity's static
 * requestStorageAccessFor and then dismisses the dialog it holds, so the dialog closes whether or
 * not access has been granted yet.
 */
package com.privoto.artportfolio.ui.activities;

import android.app.Dialog;
import android.view.View;

final class DownloadAsImageClickListener implements View.OnClickListener {
    final DownloadPortfolioActivity activity;
    final Dialog dialog;

    DownloadAsImageClickListener(DownloadPortfolioActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Requests storage access with false, then closes the dialog; DownloadAsPdfClickListener
        // makes the same call with true.
        DownloadPortfolioActivity.requestStorageAccessFor(this.activity, false);
        this.dialog.dismiss();
    }
}
