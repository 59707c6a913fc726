/*
 * Drives the name dialog through the home screen. The save button either keeps the dialog open for
 * an empty entry or stores the name in PreferenceStore under "mainname". The toolbar title shows
 * that name both at once and on a freshly built home screen. freshState runs around each test so
 * no stored name or database instance leaks between tests.
 */
package app.ui.editname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;
import com.privoto.artportfolio.ui.activities.MainActivity;
import com.privoto.artportfolio.ui.activities.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Tapping the home title opens the name dialog; a non-empty name is stored and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditNameDialogTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** PreferenceStore and AppDataBase keep static state: none of it outlives a test. */
    @Before
    @After
    public void freshState() throws Exception {
        MainActivityTest.resetStatics();
    }

    @Test
    public void nonEmptyNameIsStoredAndShownEmptyOneKeepsDialogOpen() {
        // setup runs the activity through create, start and resume, so its views exist and are
        // bound.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = home.findViewById(R.id.toolbar_title);
        // With nothing stored, the title is the app's default string.
        assertEquals(home.getString(R.string.main_title_app), title.getText().toString());

        title.performClick();
        // The latest dialog shown in this test must be the one the click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditNameDialog && dialog.isShowing());
        EditText name = dialog.findViewById(R.id.editTextTitle);
        // An empty entry is the refused case.
        name.setText("");
        dialog.findViewById(R.id.fab_save).performClick();
        assertTrue(dialog.isShowing());
        // The fallback "none" comes back, which shows nothing was written under the key.
        assertEquals("none", PreferenceStore.getString("mainname", "none"));

        name.setText("My Art");
        dialog.findViewById(R.id.fab_save).performClick();
        // An accepted name closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("My Art", PreferenceStore.getString("mainname", null));
        // The title on the open screen changes without the activity being rebuilt.
        assertEquals("My Art", title.getText().toString());

        // The stored name is the title of the next home screen.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("My Art", ((TextView) next.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
