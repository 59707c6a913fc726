/*
 * Grid manager with vertical scrolling switched off, so the grid never scrolls itself vertically.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid manager with a fixed column count. canScrollVertically() is overridden to always return false.
 */
class CreatePortfolioNonScrollingGridLayoutManager extends GridLayoutManager {

    final CreatePortfolioActivity activity;

    /**
     * columns goes straight to GridLayoutManager as the span count; for example, 3 puts three
     * items in each row.
     */
    CreatePortfolioNonScrollingGridLayoutManager(CreatePortfolioActivity activity, Context context, int columns) {
        super(context, columns);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
