/*
 * Robolectric tests of the single-portfolio screen. The stored "rows" preference picks the grid
 * layout, and the settings panel's style radios and column picker change both the layout manager
 * and that stored value. Back and delete step through the menu and confirmation overlays. Each
 * test stores a fresh portfolio with three pictures. launch builds the PortfolioSummary extra the
 * activity reads, then lets two seconds of looper time pass so posted work settles.
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.portfolio.db.PortfolioImageDao;

/** The portfolio screen's grid follows the stored style, the settings change it, delete closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PortfolioActivityTest {

    /**
     * Set again for each test by storePortfolio, as is id, the row id of the seeded portfolio.
     */
    private Context ctx;
    private int id;

    @Before
    public void storePortfolio() {
        ctx = RuntimeEnvironment.getApplication();
        // A cleared database and a freshly initialised PreferenceStore; "key_review_port" is set
        // to 0 so every test starts with the same value there.
        AppDataBase.clearInstance();
        PreferenceStore.init(ctx);
        PreferenceStore.putInt("key_review_port", 0);
        PortfolioImageDao dao = AppDataBase.getInstance(ctx).portfolioDao();
        id = dao.insertPortfolio(Portfolio.builder().withName("Sea").withYear(2020).build()).intValue();
        for (int i = 0; i < 3; i++) {
            // Paths under /none/ do not exist; only the rows and their positions 0 to 2 matter.
            dao.insertImage(new Image("/none/p" + i + ".jpg", id, "t" + i, "", i));
        }
    }

    /**
     * The stored "rows" value decides the layout at launch. From the asserts below, 4 gives a
     * staggered grid, 2 or 3 a square grid with that many columns, and 1 a single-column normal
     * list.
     */
    private PortfolioActivity launch(int rows) {
        PreferenceStore.putInt("rows", rows);
        PortfolioImageDao dao = AppDataBase.getInstance(ctx).portfolioDao();
        List<Image> images = dao.getImagesByPortfolioId(id);
        // The first image read back is passed as the summary's main photo.
        PortfolioSummary summary = new PortfolioSummary(dao.getPortfoliosById(id).get(0), images, images.get(0));
        Intent intent = new Intent(ctx, PortfolioActivity.class).putExtra("portfolio_to_pass", summary);
        PortfolioActivity activity = Robolectric.buildActivity(PortfolioActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // idleFor moves the looper clock on by two seconds, running delayed tasks as well; a plain
        // idle would leave anything posted for later unrun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(PortfolioActivity a, int viewId) {
        a.findViewById(viewId).performClick();
        idle();
    }

    private static boolean shown(PortfolioActivity a, int viewId) {
        return a.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    /**
     * Idles first so the layout after a span change is finished, then checks that the first cell
     * has a real width and is exactly square.
     */
    private static void assertSquareCells(RecyclerView grid) {
        idle();
        View cell = grid.getChildAt(0);
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    @Test
    public void gridFollowsStoredStyleAndSettingsChangeIt() {
        PortfolioActivity a = launch(4);
        RecyclerView grid = a.findViewById(R.id.recycler_view_images);
        NumberPicker picker = a.findViewById(R.id.rows_picker);
        assertTrue(grid.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, grid.getChildCount());
        assertEquals(R.id.radioStaggered, ((RadioGroup) a.findViewById(R.id.radioGroupStyle)).getCheckedRadioButtonId());
        // In staggered style the column picker is disabled.
        assertFalse(picker.isEnabled());

        click(a, R.id.floatingActionButton);
        click(a, R.id.row_settings_slideshow);
        assertTrue(shown(a, R.id.view_settings));
        // Choosing square gives 3 columns and stores 3, as the asserts below show.
        click(a, R.id.radioSquare);
        GridLayoutManager square = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(3, square.getSpanCount());
        assertSquareCells(grid);
        assertTrue(picker.isEnabled());
        assertEquals(3, PreferenceStore.getInt("rows", 0));

        // Scrolling far past the end leaves the wheel at its lowest value, 2, which becomes both
        // the span and the stored rows.
        picker.scrollBy(10000, 10000); // the wheel turned down to its lowest value
        idle();
        assertEquals(2, picker.getValue());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertSquareCells(grid);
        assertEquals(2, PreferenceStore.getInt("rows", 0));

        // Normal style means one column and rows stored as 1; the picker is disabled again and
        // each cell shows its name.
        click(a, R.id.radioNormal);
        assertEquals(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, PreferenceStore.getInt("rows", 0));
        assertFalse(picker.isEnabled());
        assertTrue(grid.getChildAt(0).findViewById(R.id.textViewName).getVisibility() == View.VISIBLE);

        // a later opening keeps the chosen column count
        PortfolioActivity b = launch(2);
        RecyclerView grid2 = b.findViewById(R.id.recycler_view_images);
        assertEquals(2, ((GridLayoutManager) grid2.getLayoutManager()).getSpanCount());
        assertEquals(R.id.radioSquare, ((RadioGroup) b.findViewById(R.id.radioGroupStyle)).getCheckedRadioButtonId());
        assertEquals(2, ((NumberPicker) b.findViewById(R.id.rows_picker)).getValue());
    }

    @Test
    public void backClosesOverlaysInOrderAndDeleteRemovesPortfolioAndCloses() {
        PortfolioActivity a = launch(3);
        click(a, R.id.floatingActionButton);
        assertTrue(shown(a, R.id.menu));
        click(a, R.id.row_delete);
        assertTrue(shown(a, R.id.view_delete_confirmation));
        // Back closes only the top overlay: first the confirmation, leaving the menu open, then
        // the menu, and the activity stays open.
        a.onBackPressed();
        idle();
        assertFalse(shown(a, R.id.view_delete_confirmation));
        assertTrue(shown(a, R.id.menu));
        a.onBackPressed();
        idle();
        assertFalse(shown(a, R.id.menu));
        assertFalse(a.isFinishing());

        click(a, R.id.floatingActionButton);
        click(a, R.id.row_delete);
        // Confirming removes the portfolio and its image rows, shows the done view and finishes
        // the activity.
        click(a, R.id.btn_confirm_delete);
        assertTrue(shown(a, R.id.deleted_view));
        // The done view draws above the question, the menu and the button.
        View done = a.findViewById(R.id.deleted_view);
        ViewGroup screen = (ViewGroup) done.getParent();
        // No sibling has a higher z, so the done view draws on top.
        for (int i = 0; i < screen.getChildCount(); i++) assertTrue(screen.getChildAt(i).getZ() <= done.getZ());
        assertTrue(a.isFinishing());
        PortfolioImageDao dao = AppDataBase.getInstance(ctx).portfolioDao();
        assertTrue(dao.getPortfoliosById(id).isEmpty());
        assertTrue(dao.getImagesByPortfolioId(id).isEmpty());
    }
}
