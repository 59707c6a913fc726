/*
 * Click listener that shows the privacy-policy text in an AlertDialog with tappable links. The
 * gdpr string is wrapped in a SpannableString, Linkify marks every kind of link it recognizes, and
 * a neutral OK button closes the dialog through DialogDismissListener.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privoto.artportfolio.pro.R;

class PrivacyPolicyClickListener implements View.OnClickListener {

    final InfoActivity activity;

    PrivacyPolicyClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final SpannableString s = new SpannableString(activity.getString(R.string.gdpr));
        Linkify.addLinks(s, Linkify.ALL);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .create();
        dialog.setTitle(activity.getString(R.string.label_privacy_policy));
        dialog.setMessage(s);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogDismissListener(this));

        dialog.show();

        // The message TextView exists only after show() has built the dialog, and without
        // LinkMovementMethod the linkified spans would not react to taps.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
