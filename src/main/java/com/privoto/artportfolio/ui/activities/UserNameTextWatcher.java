/*
 * Copies the text of a field to PreferenceStore on every edit, under a key fixed at construction.
 * Only afterTextChanged acts; it writes the whole current text, so each keystroke overwrites the
 * stored value rather than appending to it.
 */
package com.privoto.artportfolio.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.privoto.artportfolio.app.animation.PreferenceStore;

/**
 * Stores the user's name under "username" as it is typed; UserOccupationTextWatcher uses it with
 * another key.
 */
class UserNameTextWatcher implements TextWatcher {

    final InfoActivity activity;
    private final String key;

    UserNameTextWatcher(InfoActivity activity) {
        this(activity, "username");
    }

    UserNameTextWatcher(InfoActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The complete text is stored each time, so clearing the field stores its empty text too.
        PreferenceStore.putString(key, s.toString());
    }
}
