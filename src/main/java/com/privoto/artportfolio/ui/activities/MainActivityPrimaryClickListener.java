package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A click opens the create-portfolio flow from the main screen.
 */
class MainActivityPrimaryClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivityPrimaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCreatePortfolio();
    }
}
