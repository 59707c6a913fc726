/*
 * Picker listener that turns the chosen value into the activity's transition time, saves it and
 * restarts the activity's timer.
 */
package com.privoto.artportfolio.ui.activities;

import android.util.Log;

import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.shawnlin.numberpicker.NumberPicker;

class TransitionTimeListener implements NumberPicker.OnValueChangeListener {
    private final SlideShowActivity activity;

    TransitionTimeListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Log.d("Values changing", " + " + newVal);
        // The picker value is multiplied by 1000 before it is stored on the activity and under
        // "trans_time"; for example, 5 becomes 5000.
        activity.transitionTime = newVal * 1000;
        PreferenceStore.putInt("trans_time", activity.transitionTime);
        activity.restartTimer();
    }
}
