/*
 * Saves the colour theme picked in a radio group and restarts InfoActivity so the new style is
 * used. Each known radio id writes a matching pair of styles to PreferenceStore, the screen style
 * under "theme" and the dialog style under "dialog_theme". The activity is then finished and a new
 * copy is started without a transition animation.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.widget.RadioGroup;

import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;

class InfoThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final InfoActivity activity;

    InfoThemeChangeListener(final InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches no case writes nothing, but the restart below still happens.
        switch (checkedId) {
            case R.id.radioDarkGray:
                PreferenceStore.putInt("theme", R.style.DarkGrayTheme);
                PreferenceStore.putInt("dialog_theme", R.style.DarkGrayDialogTheme);
                break;
            case R.id.radioLightGray:
                PreferenceStore.putInt("theme", R.style.LightGrayTheme);
                PreferenceStore.putInt("dialog_theme", R.style.LightGrayDialogTheme);
                break;
            case R.id.radioPink:
                PreferenceStore.putInt("theme", R.style.PinkTheme);
                PreferenceStore.putInt("dialog_theme", R.style.PinkDialogTheme);
                break;
            case R.id.radioRed:
                PreferenceStore.putInt("theme", R.style.RedTheme);
                PreferenceStore.putInt("dialog_theme", R.style.RedDialogTheme);
                break;
            case R.id.radioBlue:
                PreferenceStore.putInt("theme", R.style.BlueTheme);
                PreferenceStore.putInt("dialog_theme", R.style.BlueDialogTheme);
                break;
            case R.id.radioGreen:
                PreferenceStore.putInt("theme", R.style.GreenTheme);
                PreferenceStore.putInt("dialog_theme", R.style.GreenDialogTheme);
                break;
        }
        // Finishing and starting a new InfoActivity gives a fresh instance that can apply the
        // saved style. Passing 0, 0 right after startActivity turns off the enter and exit
        // animations, so the swap looks instant.
        activity.finish();
        activity.startActivity(new Intent(activity, InfoActivity.class));
        activity.overridePendingTransition(0, 0);
    }
}
