/*
 * Robolectric tests of the home screen, plus helpers the other activity tests share. resetStatics
 * empties PreferenceStore's static preferences field by reflection and clears the database
 * singleton. store seeds one portfolio and its picture rows through the DAO. find searches a view
 * tree for a TextView with given text. The tests cover which portfolios the pager shows, the empty
 * view and both buttons, and the review banner counter kept under "key_review".
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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

import java.lang.reflect.Field;

import app.model.Image;
import app.model.Portfolio;
import app.portfolio.db.PortfolioImageDao;

/** The home pager, its empty view, its buttons and the review banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** PreferenceStore and AppDataBase keep static state: none of it outlives a test. */
    @Before
    @After
    public void freshState() throws Exception {
        resetStatics();
    }

    public static void resetStatics() throws Exception {
        // Setting the private static field to null by reflection stops a test from seeing the
        // preferences object a previous test left there.
        Field prefs = PreferenceStore.class.getDeclaredField("preferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        AppDataBase.clearInstance();
    }

    /**
     * Year 0 and zero pictures are allowed; URLs point under /none/, so only database rows exist
     * and no file. For example, store(ctx, "Sea", 2020, 2) inserts /none/Sea1.jpg at position 1,
     * then /none/Sea0.jpg at position 0.
     */
    static void store(Context ctx, String name, int year, int pictures) {
        PortfolioImageDao dao = AppDataBase.getInstance(ctx).portfolioDao();
        int id = dao.insertPortfolio(Portfolio.builder().withName(name).withYear(year).build()).intValue();
        // Stored last position first: the rows come back in id order, not in position order.
        for (int i = pictures - 1; i >= 0; i--) {
            dao.insertImage(Image.builder().withUrl("/none/" + name + i + ".jpg").withPortfolioId(id).withPosition(i).build());
        }
        // Drops the seeding connection so the activity under test opens its own.
        AppDataBase.clearInstance();
    }

    /** The TextView under root that shows exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesShowStoredPortfoliosWithPictures() {
        store(ctx, "Sea", 2020, 2);
        store(ctx, "Hills", 0, 1);
        store(ctx, "Bare", 2021, 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());
        // Three stored portfolios but two pages: "Bare", with no pictures, gets no page.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(find(pager, "Sea"));
        // The main photo is Sea0, at position 0, even though Sea1 was inserted first and so has
        // the lower row id.
        assertEquals("/none/Sea0.jpg", home.portfolioItems.get(0).getMainPhoto().getUrl());
        assertNotNull(find(pager, home.getString(R.string.label_values_viewpager, 2, 2020)));
        assertNotNull(find(pager, "Hills"));
        assertNotNull(find(pager, home.getString(R.string.label_n_photos_value_viewpager, 1)));
        assertNull(find(pager, "Bare"));
    }

    @Test
    public void noPortfolioShowsEmptyViewAndButtonsOpenCreateAndInfo() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.content_view).getVisibility());

        home.findViewById(R.id.floatingActionButton).performClick();
        assertEquals(CreatePortfolioActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.info).performClick();
        assertEquals(InfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewBannerComesOnTwelfthShowingOnlyAndOpensStore() {
        // The review counter, traced: an empty home leaves it at 0; set to 10 with one portfolio
        // stored, the first showing makes it 11 with no banner, and the next resume, the twelfth
        // showing, puts the banner up and stores -1.
        String title = ctx.getString(R.string.label_title_review);
        // An empty home never counts.
        ActivityController<MainActivity> empty = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, PreferenceStore.getInt("key_review", 0));
        empty.pause().stop().destroy();

        store(ctx, "Sea", 2020, 1);
        PreferenceStore.putInt("key_review", 10);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        assertNull(find(decor, title));
        assertEquals(11, PreferenceStore.getInt("key_review", 0));

        controller.pause().resume();
        assertNotNull(find(decor, title));
        assertEquals(-1, PreferenceStore.getInt("key_review", 0));

        // A tap opens the store page of this app.
        ((View) find(decor, title).getParent()).performClick();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + ctx.getPackageName(), store.getDataString());
        assertNull(find(decor, title));

        // Shown once: later showings leave it off.
        controller.pause().resume();
        // Once at -1, the counter stays there and the banner does not come back.
        assertNull(find(decor, title));
        assertEquals(-1, PreferenceStore.getInt("key_review", 0));
    }
}
