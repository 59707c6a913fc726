/*
 * Reuses the parent's afterTextChanged unchanged; only the preference key it writes under differs.
 */
package com.privoto.artportfolio.ui.activities;

/**
 * Stores the user's occupation under "useroccupation" as it is typed.
 */
class UserOccupationTextWatcher extends UserNameTextWatcher {

    UserOccupationTextWatcher(InfoActivity activity) {
        super(activity, "useroccupation");
    }
}
