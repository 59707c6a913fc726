/*
 * Reads the checkbox state on every change and sets the activity's numberPickerOverlay field to
 * match. The field must be assigned before the first change, or this listener throws
 * NullPointerException.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Ties the overlay to the disable-year checkbox: checked shows it. Unchecked uses GONE, which also removes it
 * from layout.
 */
class CreatePortfolioDisableYearListener implements CompoundButton.OnCheckedChangeListener {

    final CreatePortfolioActivity activity;

    CreatePortfolioDisableYearListener(CreatePortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.numberPickerOverlay.setVisibility(View.VISIBLE);
        } else {
            activity.numberPickerOverlay.setVisibility(View.GONE);
        }
    }
}
