/*
 * Click listener that starts InfoActivity from MainActivity with a plain explicit intent, carrying
 * no extras, on each click of its view.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, InfoActivity.class);
        activity.startActivity(intent);
    }
}
