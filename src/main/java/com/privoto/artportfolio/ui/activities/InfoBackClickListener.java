/*
 * Sends a click to the held InfoActivity's onBackPressed, so the attached view works like the back
 * key.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class InfoBackClickListener implements View.OnClickListener {

    final InfoActivity activity;

    InfoBackClickListener(final InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
