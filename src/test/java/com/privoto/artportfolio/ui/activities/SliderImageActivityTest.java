/*
 * Robolectric tests of the picture slider screen and of how screens behave when started without
 * their extras. storePortfolio resets the PreferenceStore static and the database singleton,
 * stores a portfolio with one image per title, and returns it as a PortfolioSummary to put in an
 * intent. idle then advances the main looper so the screen's posted work has run before each
 * assertion. The first test checks three things in order: the opening page, how the title and
 * description bars follow the pager, and that an edit made through the title dialog is both saved
 * and shown. storePortfolio and idle are package-level statics that VerticalSliderActivityTest
 * imports too.
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.portfolio.db.PortfolioImageDao;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SliderImageActivityTest {

    /** Stores a portfolio with one picture per title (empty titles have no description) and reads it back. */
    static PortfolioSummary storePortfolio(String... titles) throws Exception {
        // Every database and preference call below is tied to the application of the test now
        // running.
        Context ctx = RuntimeEnvironment.getApplication();
        // The private static preferences field is set back to null by reflection, so the init call
        // below starts over for this application rather than keeping a store bound to an earlier
        // test's application.
        Field prefs = PreferenceStore.class.getDeclaredField("preferences");
        prefs.setAccessible(true);
        prefs.set(null, null); // a fresh store for this test's application
        PreferenceStore.init(ctx);
        // The database singleton is dropped for the same reason, so getInstance below builds it
        // against ctx.
        AppDataBase.clearInstance();
        PortfolioImageDao dao = AppDataBase.getInstance(ctx).portfolioDao();
        Portfolio portfolio = Portfolio.builder().withName("Works").build();
        // insertPortfolio returns the new row id as a Long; it is narrowed to int and set on the
        // portfolio so the images inserted next refer to it.
        portfolio.setId(dao.insertPortfolio(portfolio).intValue());
        for (int i = 0; i < titles.length; i++) {
            // Image i gets title titles[i] and description titles[i] + " text", or "" when the
            // title is empty, plus i as its last argument; storePortfolio("", "Second") gives ("",
            // "") and ("Second", "Second text").
            dao.insertImage(new Image("/nowhere/" + i + ".jpg", portfolio.getId(), titles[i],
                    titles[i].isEmpty() ? "" : titles[i] + " text", i));
        }
        List<Image> images = dao.getImagesByPortfolioId(portfolio.getId());
        // The images are sorted with Image's own ordering; the tests rely on list index i holding
        // the i-th title.
        Collections.sort(images);
        // images.get(0) throws when no title is given, so at least one title is required.
        return new PortfolioSummary(portfolio, images, images.get(0));
    }

    static void idle() {
        // Runs the main looper's tasks that fall due within two seconds of simulated time, so
        // posted work and short delays finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void opensAtTappedPictureFollowsPagesAndShowsTheEditedTitle() throws Exception {
        PortfolioSummary portfolio = storePortfolio("", "Second", "Third");
        // With the titles "", "Second" and "Third", the screen is expected to open at item 1, the
        // picture titled Second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderImageActivity.class)
                .putExtra("portfolio_to_show", portfolio).putExtra("id_image_to_show", 1);
        SliderImageActivity slider = Robolectric.buildActivity(SliderImageActivity.class, intent).setup().get();
        idle();
        ViewPager pager = slider.findViewById(R.id.view_pager);
        TextView title = slider.findViewById(R.id.textViewTitle);
        TextView description = slider.findViewById(R.id.textViewDescription);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Second", title.getText().toString());
        assertEquals("Second text", description.getText().toString());

        // The first picture has no title and no description.
        pager.setCurrentItem(0);
        idle();
        // An empty title is shown as the label_no_title string, and an empty description hides its
        // view entirely (GONE), not just blank.
        assertEquals(slider.getString(R.string.label_no_title), title.getText().toString());
        assertEquals(View.GONE, description.getVisibility());

        // A tap on the picture hides the bars.
        pager.getChildAt(0).findViewById(R.id.imageView).performClick();
        idle();
        // Either INVISIBLE or GONE passes here; only VISIBLE fails.
        assertNotEquals(View.VISIBLE, slider.findViewById(R.id.container_info).getVisibility());

        title.performClick();
        // A click on the title is expected to open an edit dialog; getLatestDialog returns the
        // most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextTitle)).setText("Sunset");
        ((EditText) dialog.findViewById(R.id.editTextDescription)).setText("Evening light");
        dialog.findViewById(R.id.fab_save).performClick();
        // Lets the save and the following screen refresh run before the database is read.
        idle();

        // The edited image is read back from the database by the id of list entry 0, so this
        // checks what was stored, not just what is shown.
        Image saved = AppDataBase.getInstance(slider).portfolioDao()
                .getImagesById(portfolio.getImages().get(0).getId()).get(0);
        assertEquals("Sunset", saved.getTitle());
        assertEquals("Evening light", saved.getDescription());
        // After the save the pager stays on page 0, and the description, now non-empty, is visible
        // again.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Sunset", title.getText().toString());
        assertEquals("Evening light", description.getText().toString());
        assertEquals(View.VISIBLE, description.getVisibility());
    }

    @Test
    public void screensStartedWithoutTheirExtrasCloseWithoutCrashing() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A portfolio is stored even here; besides giving the second intent a real portfolio, this
        // sets up the preference store and database the screens use.
        PortfolioSummary portfolio = storePortfolio("One");
        Intent[] intents = {
                new Intent(ctx, SliderImageActivity.class).putExtra("id_image_to_show", 0),
                new Intent(ctx, SliderImageActivity.class).putExtra("portfolio_to_show", portfolio),
                new Intent(ctx, SlideShowActivity.class),
                new Intent(ctx, VerticalSliderActivity.class)};
        for (Intent intent : intents) {
            // The activity class is taken from each intent's component name, so one loop covers
            // the slider and the other screens.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume; isFinishing is true only
            // if the screen called finish on itself. The intent's text names the one that failed.
            assertTrue(intent.toString(), Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
        }
    }
}
