package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A click opens the options dialog on the main screen.
 */
class MainActivitySecondaryClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivitySecondaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showOptionsDialog();
    }
}
