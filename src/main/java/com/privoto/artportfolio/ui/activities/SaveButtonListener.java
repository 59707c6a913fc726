/*
 * Click listener for the save button. Every click calls validateAndSave, which checks the form
 * before any save starts.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class SaveButtonListener implements View.OnClickListener {
    final EditPortfolioActivity activity;

    SaveButtonListener(EditPortfolioActivity editPortfolioActivity) {
        this.activity = editPortfolioActivity;
    }

    @Override
    public void onClick(View it) {
        this.activity.validateAndSave();
    }
}
