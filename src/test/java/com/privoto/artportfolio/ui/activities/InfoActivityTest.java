/*
 * Robolectric tests of the info screen. It shows portfolio and picture counts from the database
 * and writes the typed name and occupation to PreferenceStore as they change. It also stores a
 * picked picture's Uri, opens the licences list and a policy dialog with tappable links, and
 * stores a theme choice. The home screen then restarts with that theme. MainActivityTest supplies
 * the state reset and the portfolio seeding.
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The Info screen's counts, the user's name, occupation and picture, the theme choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InfoActivityTest {
    /**
     * Application context, shared by the seeding helpers and the database.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** PreferenceStore and AppDataBase keep static state: none of it outlives a test. */
    @Before
    @After
    public void freshState() throws Exception {
        MainActivityTest.resetStatics();
    }

    @Test
    public void showsCountsAndStoresWhatTheUserGives() {
        // Three portfolios with 2, 0 and 1 pictures give 3 and 3 in the counts; "Bare" has no
        // pictures yet is still counted as a portfolio.
        MainActivityTest.store(ctx, "Sea", 2020, 2);
        MainActivityTest.store(ctx, "Bare", 0, 0);
        MainActivityTest.store(ctx, "Hills", 0, 1);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("3", ((TextView) info.findViewById(R.id.nPortfolios)).getText().toString());
        assertEquals("3", ((TextView) info.findViewById(R.id.nPictures)).getText().toString());

        ((EditText) info.findViewById(R.id.userName)).setText("Ann Lee ");
        ((EditText) info.findViewById(R.id.userOccupation)).setText("");
        // The name is stored exactly as typed, trailing space included; the empty occupation is
        // written as "" rather than left absent, since the null default would otherwise come back.
        assertEquals("Ann Lee ", PreferenceStore.getString("username", null));
        assertEquals("", PreferenceStore.getString("useroccupation", null));

        info.findViewById(R.id.addImageBtn).performClick();
        // The picture button starts a GET_CONTENT request for images for a result; the returned
        // data Uri is stored as a string under "userimage".
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/7")));
        assertEquals("content://pics/7", PreferenceStore.getString("userimage", ""));

        info.findViewById(R.id.librariesButton).performClick();
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.gdprButton).performClick();
        // The message view of the policy dialog uses LinkMovementMethod, so links in its text
        // respond to taps.
        TextView policy = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void chosenThemeIsStoredAndHomeRestartsWithIt() {
        // Home is created and then paused, so it sits underneath while the theme changes, and is
        // resumed later to see how it reacts.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // With no theme stored, dark gray is the checked choice.
        assertEquals(R.id.radioDarkGray, ((RadioGroup) info.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());

        ((RadioGroup) info.findViewById(R.id.radioGroup)).check(R.id.radioBlue);
        assertEquals(R.style.BlueTheme, PreferenceStore.getInt("theme", 0));
        assertEquals(R.style.BlueDialogTheme, PreferenceStore.getInt("dialog_theme", 0));
        // Checking blue stores both the screen style and the dialog style ids, then the info
        // screen relaunches itself: it finishes and starts InfoActivity again.
        assertTrue(info.isFinishing());
        assertEquals(InfoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        home.resume();
        // On resume, home sees the changed theme, finishes and starts a new MainActivity; built
        // from that intent, the new one resolves colorPrimary to bluePrimary.
        assertTrue(home.get().isFinishing());
        Intent restart = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TypedValue primary = new TypedValue();
        again.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(ctx, R.color.bluePrimary), primary.data);
    }
}
