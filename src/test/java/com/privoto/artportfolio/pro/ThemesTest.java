/*
 * For each pair of screen and dialog theme, the test writes both style ids to PreferenceStore and
 * builds six screens in turn, each with the extras it needs. It checks that no screen finished
 * itself and that primary text reaches a contrast ratio of 4.5 against the background and surface
 * colours in both themes. On the Info screen it also checks that the privacy dialog's button is
 * readable. The background colours collected across all themes must number one per theme. Contrast
 * uses the usual sRGB relative-luminance formula.
 */
package com.privoto.artportfolio.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.ui.activities.CreatePortfolioActivity;
import com.privoto.artportfolio.ui.activities.DownloadPortfolioActivity;
import com.privoto.artportfolio.ui.activities.EditPortfolioActivity;
import com.privoto.artportfolio.ui.activities.InfoActivity;
import com.privoto.artportfolio.ui.activities.MainActivity;
import com.privoto.artportfolio.ui.activities.PortfolioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.portfolio.db.PortfolioImageDao;

/** Each of the six themes the Info screen stores opens every screen that applies it, in its own readable colours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemesTest {

    /**
     * Each row pairs a screen theme with its dialog theme; the first column is the one whose
     * backgrounds are counted at the end.
     */
    private static final int[][] THEMES = {
            {R.style.DarkGrayTheme, R.style.DarkGrayDialogTheme},
            {R.style.LightGrayTheme, R.style.LightGrayDialogTheme},
            {R.style.PinkTheme, R.style.PinkDialogTheme},
            {R.style.RedTheme, R.style.RedDialogTheme},
            {R.style.BlueTheme, R.style.BlueDialogTheme},
            {R.style.GreenTheme, R.style.GreenDialogTheme}};

    @Test
    public void everyStoredThemeOpensTheThemedScreensWithReadableText() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // PreferenceStore must be initialised before the putInt calls below and before any screen
        // reads it.
        PreferenceStore.init(ctx);
        AppDataBase.clearInstance();
        PortfolioImageDao dao = AppDataBase.getInstance(ctx).portfolioDao();
        int id = dao.insertPortfolio(Portfolio.builder().withName("Sea").withYear(2020).build()).intValue();
        // The path names no file the test created, so the screens must open even when the picture
        // cannot be loaded.
        dao.insertImage(new Image("/none/p.jpg", id, "t", "", 0));
        List<Image> images = dao.getImagesByPortfolioId(id);
        // The third argument is the first stored picture.
        PortfolioSummary summary = new PortfolioSummary(dao.getPortfoliosById(id).get(0), images, images.get(0));
        // Each screen gets the extra it reads: the edit screen the portfolio id, and the portfolio
        // and download screens a summary.
        Intent[] screens = {new Intent(ctx, MainActivity.class), new Intent(ctx, InfoActivity.class),
                new Intent(ctx, CreatePortfolioActivity.class),
                new Intent(ctx, EditPortfolioActivity.class).putExtra("key_edit_id", id),
                new Intent(ctx, PortfolioActivity.class).putExtra("portfolio_to_pass", summary),
                new Intent(ctx, DownloadPortfolioActivity.class).putExtra("portfolio_to_pass", summary)};
        Set<Integer> backgrounds = new HashSet<>();
        for (int[] pair : THEMES) {
            // Stored before any screen is built, so each screen's onCreate reads the new pair; all
            // six screens use one pair before the next pair is stored.
            PreferenceStore.putInt("theme", pair[0]);
            PreferenceStore.putInt("dialog_theme", pair[1]);
            for (Intent screen : screens) {
                Class<? extends Activity> type = Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, screen).setup();
                Activity activity = controller.get();
                // Lets work posted during startup run before the screen is inspected.
                shadowOf(Looper.getMainLooper()).idle();
                // Label for failures, for example "MainActivity in DarkGrayTheme".
                String what = type.getSimpleName() + " in " + activity.getResources().getResourceEntryName(pair[0]);
                // A screen that closed during startup would be checked on a dead activity, so this
                // is asserted first.
                assertFalse(what + " closed itself", activity.isFinishing());
                backgrounds.add(assertReadable(what, activity.getTheme()));
                // The dialog theme is checked by wrapping the activity's context in it, not
                // through a dialog that is shown.
                assertReadable(what + " dialog", new ContextThemeWrapper(activity, pair[1]).getTheme());
                if (activity instanceof InfoActivity) {
                    activity.findViewById(R.id.gdprButton).performClick();
                    AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
                    // The button is measured against the background colour of the dialog's own
                    // context, which is where its theme applies.
                    TypedArray a = privacy.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
                    int ok = privacy.getButton(DialogInterface.BUTTON_NEUTRAL).getCurrentTextColor();
                    assertTrue(what + ": privacy dialog's button", contrast(ok, a.getColor(0, 0)) >= 4.5);
                    a.recycle();
                    privacy.dismiss();
                }
                // Each activity is destroyed before the next one is built, so none from an earlier
                // theme stays alive.
                controller.pause().stop().destroy();
            }
        }
        // If two themes shared one background colour, the set would hold fewer than six entries.
        assertEquals("each theme has its own background", THEMES.length, backgrounds.size());
    }

    /** Checks primary text against the background and surface colours; returns the background. */
    private static int assertReadable(String what, Resources.Theme theme) {
        // The attribute order fixes the indexes 0, 1 and 2 below; a missing attribute falls back
        // to colour 0, whose luminance is 0, the same as black's.
        TypedArray a = theme.obtainStyledAttributes(
                new int[]{android.R.attr.textColorPrimary, android.R.attr.colorBackground, R.attr.colorSurface});
        int text = a.getColor(0, 0), background = a.getColor(1, 0), surface = a.getColor(2, 0);
        a.recycle();
        // 4.5 is the smallest ratio accepted, and white on black gives the largest, 21.
        assertTrue(what + ": text on background", contrast(text, background) >= 4.5);
        assertTrue(what + ": text on surface", contrast(text, surface) >= 4.5);
        return background;
    }

    private static double contrast(int c1, int c2) {
        double l1 = luminance(c1), l2 = luminance(c2);
        // The brighter luminance goes over the darker, each plus 0.05, so argument order does not
        // matter and the ratio is at least 1; white 1.0 against black 0.0 gives 1.05 / 0.05 = 21.
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    private static double luminance(int c) {
        // Alpha is ignored: only the red, green and blue channels, scaled to 0..1, count.
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) {
            // Each channel is linearised: values up to 0.03928 are divided by 12.92, and larger
            // ones go through the power curve, so 0.5 becomes (0.555 / 1.055)^2.4, about 0.214.
            rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        }
        // Green weighs most: pure green has luminance 0.7152, pure blue only 0.0722.
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }
}
