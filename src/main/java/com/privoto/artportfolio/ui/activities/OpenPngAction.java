/*
 * Kotlin function object run by the positive button that PngOpenSheetAction adds to its dialog.
 * invoke casts its argument to the DialogInterface and calls openPng. openPng turns the file held
 * by that sheet action into a FileProvider content URI, using the authority from the
 * content_provider string, starts a view intent typed as PNG, and then dismisses the dialog.
 */
package com.privoto.artportfolio.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.privoto.artportfolio.pro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenPngAction extends Lambda implements Function1 {
    final PngOpenSheetAction this$0;

    OpenPngAction(PngOpenSheetAction pngOpenSheetAction) {
        super(1);
        this.this$0 = pngOpenSheetAction;
    }

    @Override
    public Object invoke(Object obj) {
        openPng((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void openPng(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Activity activity = this.this$0.activity;
        Uri uriForFile = FileProvider.getUriForFile(activity, activity.getString(R.string.content_provider), this.this$0.file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriForFile, "image/png");
        // The read grant lets the receiving viewer read the content
        // URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.this$0.activity.startActivity(intent);
        it.dismiss();
    }
}
