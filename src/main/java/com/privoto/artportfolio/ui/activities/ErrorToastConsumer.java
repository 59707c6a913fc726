/*
 * RxJava error consumer for DownloadPortfolioActivity. Whatever Throwable arrives, it shows the
 * activity's generic problem message as a long toast, and the throwable itself is not inspected.
 */
package com.privoto.artportfolio.ui.activities;

import android.widget.Toast;

import com.privoto.artportfolio.pro.R;
import io.reactivex.functions.Consumer;

final class ErrorToastConsumer<T> implements Consumer<Throwable> {
    final DownloadPortfolioActivity activity;

    ErrorToastConsumer(DownloadPortfolioActivity downloadPortfolioActivity) {
        this.activity = downloadPortfolioActivity;
    }

    @Override
    public final void accept(Throwable it) {
        DownloadPortfolioActivity downloadPortfolioActivity = this.activity;
        Toast.makeText(downloadPortfolioActivity, downloadPortfolioActivity.getString(R.string.label_problems), Toast.LENGTH_LONG).show();
    }
}
