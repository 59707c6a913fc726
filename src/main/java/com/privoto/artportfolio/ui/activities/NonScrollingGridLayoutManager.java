package com.privoto.artportfolio.ui.activities;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose canScrollVertically() returns false for every call. The span count goes straight to the
 * parent.
 */
class NonScrollingGridLayoutManager extends GridLayoutManager {

    final EditPortfolioActivity activity;

    NonScrollingGridLayoutManager(final EditPortfolioActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
