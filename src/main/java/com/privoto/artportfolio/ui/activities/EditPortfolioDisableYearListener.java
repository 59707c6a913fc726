/*
 * Applies the create screen's overlay rule to EditPortfolioActivity: checked makes
 * numberPickerOverlay visible, unchecked sets it to GONE. The field must already be set.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;
import android.widget.CompoundButton;

class EditPortfolioDisableYearListener implements CompoundButton.OnCheckedChangeListener {

    final EditPortfolioActivity activity;

    EditPortfolioDisableYearListener(final EditPortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        activity.numberPickerOverlay.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
