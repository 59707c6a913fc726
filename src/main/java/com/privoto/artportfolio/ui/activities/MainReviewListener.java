/*
 * Opens the app's store page in two steps: onClick delegates to openStorePage, and openStorePage
 * is static so that the portfolio screen's banner can call it with its own activity.
 */
package com.privoto.artportfolio.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the home screen's review banner opens the app's page in the store.
 */
class MainReviewListener implements View.OnClickListener {

    final MainActivity activity;

    MainReviewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        openStorePage(activity);
    }

    /** Opens the app's page in the store; the portfolio screen's banner uses it too. */
    static void openStorePage(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
