/*
 * Click handler that flips the slideshow's repeat switch, copies the switch's new state into the
 * activity's repeat flag and saves it under "repeat".
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

import com.privoto.artportfolio.app.animation.PreferenceStore;

class RepeatToggleListener implements View.OnClickListener {
    private final SlideShowActivity activity;

    RepeatToggleListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.repeatSwitch.switchState();
        activity.repeat = activity.repeatSwitch.isIconEnabled();
        PreferenceStore.putBoolean("repeat", activity.repeat);
    }
}
