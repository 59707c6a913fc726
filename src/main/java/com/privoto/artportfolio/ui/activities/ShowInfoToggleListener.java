/*
 * Click handler that flips the description switch, stores its new state in the activity's showInfo
 * flag and the "show_info" preference, then refreshes the info views.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import com.privoto.artportfolio.app.animation.PreferenceStore;

class ShowInfoToggleListener implements View.OnClickListener {
    private final SlideShowActivity activity;

    ShowInfoToggleListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.descriptionSwitch.switchState();
        activity.showInfo = activity.descriptionSwitch.isIconEnabled();
        PreferenceStore.putBoolean("show_info", activity.showInfo);
        // This runs last so the refresh sees the updated flag.
        activity.updateInfoVisibility();
    }
}
