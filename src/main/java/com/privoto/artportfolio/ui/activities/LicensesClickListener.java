/*
 * Click listener that starts the open-source licenses screen, OssLicensesMenuActivity from Google
 * Play services, through an explicit intent sent by InfoActivity.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

class LicensesClickListener implements View.OnClickListener {

    final InfoActivity activity;

    LicensesClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
    }
}
