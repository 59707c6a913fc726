/*
 * Static helpers for HTML text, window flags, navigation-bar colour and the soft keyboard.
 */
package com.privoto.artportfolio.app.animation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {
    public static Spanned fromHtml(String htmlString) {
        // From Android N the flag-taking overload runs in legacy mode, keeping the older parsing
        // behaviour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        else
            return Html.fromHtml(htmlString);
    }

    public static void setNavigationBarBlack(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }

    public static void setFullscreen(Activity activity, boolean bool) {
        if (bool) {
            // requestWindowFeature must come before the activity sets its content, so enabling
            // fullscreen belongs before setContentView.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
            // Turning fullscreen off only clears the flag; the title feature stays as requested.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void hideKeyboard(Context context) {
        // The context must be an Activity; with nothing focused there is no window token, so it
        // returns.
        View view =  ((Activity)context).getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
