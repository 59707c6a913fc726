/*
 * Starts an ACTION_GET_CONTENT picker for openable images from InfoActivity. Unlike the grid
 * pickers, it sets no EXTRA_ALLOW_MULTIPLE.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system image picker for one picture; the result comes back to InfoActivity's
 * onActivityResult with request code 1.
 */
class PickUserImageClickListener implements View.OnClickListener {

    final InfoActivity activity;

    PickUserImageClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 1 is what InfoActivity's result handler must match.
        activity.startActivityForResult(intent, 1);
    }
}
