/*
 * Dialog button listener that dismisses its dialog whichever button was pressed;
 * PrivacyPolicyClickListener attaches it to the neutral OK button of its dialog.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final PrivacyPolicyClickListener listener;

    DialogDismissListener(PrivacyPolicyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
