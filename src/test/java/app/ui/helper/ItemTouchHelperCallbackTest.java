/*
 * Checks ItemTouchHelperCallback against a real EditableImageAdapter in a laid-out two-column
 * grid. The adapter shows the two paths plus a trailing add tile, which the callback must never
 * let move or accept as a drop target. The callback is called directly rather than through an
 * ItemTouchHelper, so the test covers its rules and their effect on the shared paths list, not
 * touch gestures.
 */
package app.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.privoto.artportfolio.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.adapter.EditableImageAdapter;

@RunWith(RobolectricTestRunner.class)
public class ItemTouchHelperCallbackTest {

    @Test
    public void aPictureMovesToAnotherPicturesPlaceAndTheAddTileNeverMoves() {
        // The adapter's views are inflated in one of the app's themes.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DarkGrayTheme);
        // A mutable list that the adapter reorders in place; the later assertions read this very
        // list.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
        // The drag-start listener does nothing here because no drag is started by touch.
        EditableImageAdapter adapter = new EditableImageAdapter(context, paths, holder -> { });
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 2));
        grid.setAdapter(adapter);
        // A fixed 720 by 1280 pixel layout makes the grid bind holders for all three positions;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        // Position 2, one past the last path, is the add tile.
        RecyclerView.ViewHolder addTile = grid.findViewHolderForAdapterPosition(2);
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);

        // A long press does not start a drag through the helper.
        assertFalse(callback.isLongPressDragEnabled());
        // Zero flags mean the add tile can be neither dragged nor swiped.
        assertEquals(0, callback.getMovementFlags(grid, addTile));
        assertNotEquals(0, callback.getMovementFlags(grid, first));
        // The drop check and onMove both refuse the add tile, and the list is left as it was.
        assertFalse(callback.canDropOver(grid, second, addTile));
        assertFalse(callback.onMove(grid, second, addTile));
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), paths);

        // Selecting a holder for a drag tints it light gray.
        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(Color.LTGRAY, ((ColorDrawable) first.itemView.getBackground()).getColor());
        // Moving the first picture onto the second swaps the two paths in the shared list.
        assertTrue(callback.onMove(grid, first, second));
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), paths);
        callback.clearView(grid, first);
        // clearView resets the background to colour 0, which is fully transparent.
        assertEquals(0, ((ColorDrawable) first.itemView.getBackground()).getColor());
    }
}
