package com.privoto.artportfolio.ui.activities;

import android.widget.Toast;

import com.privoto.artportfolio.pro.R;

import io.reactivex.functions.Consumer;

final class PermissionResultConsumer<T> implements Consumer<Boolean> {
    final DownloadPortfolioActivity activity;
    final boolean proceed;

    PermissionResultConsumer(DownloadPortfolioActivity activity, boolean proceed) {
        this.activity = activity;
        this.proceed = proceed;
    }

    /**
     * On grant the PDF export starts with the stored proceed flag; on denial a toast explains it.
     * A null value throws on unboxing.
     */
    public final void accept(Boolean it) {
        if (it) {
            DownloadPortfolioActivity.startPdfExport(this.activity, this.proceed);
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.permissions_not_allowed), 1).show();
        }
    }
}
