/*
 * Applies each new rows-picker value as PortfolioActivity's rowCount and as the "rows" preference,
 * then rebuilds the grid layout with that span and a fresh adapter.
 */
package com.privoto.artportfolio.ui.activities;

import com.shawnlin.numberpicker.NumberPicker;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import app.ui.adapter.PortfolioImagesAdapter;

class RowsPickerListener implements NumberPicker.OnValueChangeListener {

    final PortfolioActivity activity;

    RowsPickerListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {

        activity.rowCount = newValue;
        PreferenceStore.putInt("rows", newValue);
        // Without a grid manager, only the value and the preference change; otherwise the recycler
        // is switched to the grid manager regardless of its current one.
        if (activity.gridLayoutManager != null) {
            activity.gridLayoutManager.setSpanCount(activity.rowCount);
            activity.imagesRecycler.setLayoutManager(activity.gridLayoutManager);
            activity.imagesAdapter = new PortfolioImagesAdapter(activity, activity.portfolio,
                    activity.rowCount);
            activity.imagesRecycler.setAdapter(activity.imagesAdapter);
        }
    }
}
