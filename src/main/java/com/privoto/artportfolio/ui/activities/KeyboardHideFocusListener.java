/*
 * Focus listener that asks InfoActivity to hide the keyboard for a view once it loses focus;
 * gaining focus does nothing.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.View;

class KeyboardHideFocusListener implements View.OnFocusChangeListener {

    final InfoActivity activity;

    KeyboardHideFocusListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) activity.hideKeyboard(v);
    }
}
