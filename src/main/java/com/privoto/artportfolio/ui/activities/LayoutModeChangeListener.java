/*
 * Reacts to PortfolioActivity's layout-mode radio buttons by choosing a column count, saving it
 * under the "rows" preference, enabling the rows picker only for the square grid, and swapping the
 * image list's layout manager and adapter. It shares rowCount, the layout managers and
 * imagesAdapter with RowsPickerListener, which writes the same preference key.
 */
package com.privoto.artportfolio.ui.activities;

import android.widget.RadioGroup;

import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;
import app.ui.adapter.PortfolioImagesAdapter;

class LayoutModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final PortfolioActivity activity;

    LayoutModeChangeListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Square mode takes its count from the picker, so a picker value of 3 gives a
            // three-span grid, and it is the only mode that leaves the picker usable.
            case R.id.radioSquare:
                activity.rowCount = activity.rowsPicker.getValue();
                PreferenceStore.putInt("rows", activity.rowCount);
                activity.rowsPicker.setEnabled(true);
                // If the needed layout manager is missing, the count is still saved but the method
                // returns before touching the recycler's adapter; an unknown id returns without
                // saving anything.
                if (activity.gridLayoutManager != null) {
                    activity.gridLayoutManager
                            .setSpanCount(activity.rowCount);
                    activity.imagesRecycler.setLayoutManager(activity.gridLayoutManager);
                    activity.imagesAdapter = new PortfolioImagesAdapter(activity, activity.portfolio,
                            activity.rowCount);
                } else return;
                break;
            case R.id.radioStaggered:
                // Staggered mode always uses 4 for the adapter and does not change the staggered
                // manager's span count.
                activity.rowCount = 4;
                PreferenceStore.putInt("rows", activity.rowCount);
                activity.rowsPicker.setEnabled(false);
                if (activity.staggeredLayoutManager != null) {
                    activity.imagesRecycler.setLayoutManager(activity.staggeredLayoutManager);
                    activity.imagesAdapter = new PortfolioImagesAdapter(activity, activity.portfolio,
                            activity.rowCount);
                } else return;
                break;
            case R.id.radioNormal:
                activity.rowCount = 1;
                PreferenceStore.putInt("rows", activity.rowCount);
                activity.rowsPicker.setEnabled(false);
                if (activity.gridLayoutManager != null) {
                    activity.gridLayoutManager
                            .setSpanCount(activity.rowCount);
                    activity.imagesRecycler.setLayoutManager(activity.gridLayoutManager);
                    activity.imagesAdapter = new PortfolioImagesAdapter(activity, activity.portfolio,
                            activity.rowCount);
                } else return;
                break;
            default:
                return;
        }

        activity.imagesRecycler.setAdapter(activity.imagesAdapter);
    }
}
