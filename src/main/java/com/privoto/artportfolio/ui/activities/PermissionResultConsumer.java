package com.privoto.artportfolio.ui.activities;

import android.widget.Toast;

import com.privoto.artportfolio.pro.R;

import io.reactivex.functions.Consumer;

final class PermissionResultConsumer<T> implements Consumer<Boolean> {
    final DownloadPortfolioActivity activity;
    final boolean saveAsPdf;

    PermissionResultConsumer(DownloadPortfolioActivity activity, boolean saveAsPdf) {
        this.activity = activity;
        this.saveAsPdf = saveAsPdf;
    }

    /**
     * On grant the export starts as a PDF or a PNG, by the stored saveAsPdf flag; on denial a toast explains it.
     * A null value throws on unboxing.
     */
    public final void accept(Boolean it) {
        if (it) {
            DownloadPortfolioActivity.startExport(this.activity, this.saveAsPdf);
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.permissions_not_allowed), Toast.LENGTH_LONG).show();
        }
    }
}
