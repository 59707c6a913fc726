/*
 * Each click calls showTitleDialog on the held MainActivity.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

/**
 * A click on the home title opens the dialog that edits it.
 */
class MainTitleClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainTitleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTitleDialog();
    }
}
