/*
 * A tap on any view this is attached to calls ViewUtils.hideKeyboard with the create-portfolio
 * activity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import com.privoto.artportfolio.app.animation.ViewUtils;

/**
 * Any click on the attached view hides the soft keyboard in the create-portfolio activity.
 */
class HideKeyboardClickListener implements View.OnClickListener {

    final CreatePortfolioActivity activity;

    HideKeyboardClickListener(CreatePortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(activity);
    }
}
