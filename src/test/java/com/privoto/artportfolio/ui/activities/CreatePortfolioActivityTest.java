/*
 * Covers the create screen end to end. Helpers write pictures of one colour and serve them under
 * content uris, click the add tile into the system picker, and pump the main looper until the
 * background save closes the screen. The first test hands two picked uris back as the picker's
 * result, reorders them and reads the database and stored files to check the name, positions and
 * which colour ended up where. The second checks the two refusals. The helpers are static and
 * package-private, so other tests in the package can call them.
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;

import app.model.Image;
import app.portfolio.db.PortfolioImageDao;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreatePortfolioActivityTest {

    /**
     * Both singletons are dropped before each test, so no database handle or Glide loader state
     * carries over.
     */
    @Before
    public void freshSingletons() {
        AppDataBase.clearInstance();
        Glide.tearDown();
    }

    /** Writes a picture of one colour and serves it under a content uri, as the picker's provider does. */
    static Uri picture(Context context, String name, int color) throws IOException {
        File file = new File(context.getCacheDir(), name + ".png");
        // A 40 by 30 pixel bitmap is enough for the centre-pixel check.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with the one colour.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The uri names no real provider; the shadow content resolver answers it from the supplier
        // registered below.
        Uri uri = Uri.parse("content://picker/" + name);
        // Each open gets a fresh stream over the file, so the uri can be read more than once.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /** Clicks the add tile at the position and checks that it asks the system picker for pictures. */
    static Intent openPicker(Activity activity, RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 is also the one the second test passes straight to onActivityResult.
        assertEquals(1, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());
        // The picker is asked to allow several pictures at once.
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return pick.intent;
    }

    /** Runs the main looper until the screen closes (its save runs on a background task). */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        // At most 1000 rounds of a 10 ms sleep and an idle, about 10 seconds: the sleep lets the
        // background save run, and the idle runs what it posts back.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    static int colorAtCentre(String path) throws IOException {
        Bitmap stored;
        try (FileInputStream in = new FileInputStream(path)) {
            stored = BitmapFactory.decodeStream(in);
        }
        // Reads the centre by the stored size, since the stored copy need not be 40 by 30; an
        // unscaled copy gives pixel (20, 15).
        return stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2);
    }

    @Test
    public void createStoresThePortfolioAndItsPicturesInGridOrder() throws Exception {
        CreatePortfolioActivity activity = Robolectric.buildActivity(CreatePortfolioActivity.class).setup().get();
        Uri red = picture(activity, "red", Color.RED);
        Uri blue = picture(activity, "blue", Color.BLUE);
        ((EditText) activity.findViewById(R.id.editTextName)).setText("Spring");
        RecyclerView grid = activity.findViewById(R.id.recycler_view_images);
        // Lets the grid bind its add tile before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // The result carries the picks as clip data with an empty label, red first and blue
        // second.
        ClipData picked = ClipData.newRawUri("", red);
        picked.addItem(new ClipData.Item(blue));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(openPicker(activity, grid, 0), Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // Two pictures plus the add tile make three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        // The drag of the blue picture to the first place, as the touch helper hands it over.
        activity.imagesAdapter.onItemMove(1, 0);

        activity.findViewById(R.id.createButton).performClick();
        waitUntilFinishing(activity);

        PortfolioImageDao dao = AppDataBase.getInstance(activity).portfolioDao();
        assertEquals(1, dao.getAllPortfolios().size());
        assertEquals("Spring", dao.getAllPortfolios().get(0).getName());
        // Sorted so that index i must hold the picture stored at position i.
        List<Image> images = dao.getImagesByPortfolioId(dao.getAllPortfolios().get(0).getId());
        Collections.sort(images);
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(i, images.get(i).getPosition());
            // The stored urls are plain file paths, not the content uris that were picked.
            assertTrue(new File(images.get(i).getUrl()).isFile());
        }
        // Blue is at index 0 because of the move; a tolerance of 8 allows for decoding.
        assertEquals(255, Color.blue(colorAtCentre(images.get(0).getUrl())), 8);
        assertEquals(255, Color.red(colorAtCentre(images.get(1).getUrl())), 8);
    }

    @Test
    public void anEmptyNameOrNoPictureShowsItsToastAndStoresNothing() throws Exception {
        CreatePortfolioActivity activity = Robolectric.buildActivity(CreatePortfolioActivity.class).setup().get();
        Uri red = picture(activity, "red", Color.RED);
        ((EditText) activity.findViewById(R.id.editTextName)).setText("   ");
        // One picture is delivered directly through the data field with request code 1, so the
        // name is the only thing at fault.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(red));
        activity.findViewById(R.id.createButton).performClick();
        assertEquals(activity.getString(R.string.label_invalid_name), ShadowToast.getTextOfLatestToast());

        CreatePortfolioActivity empty = Robolectric.buildActivity(CreatePortfolioActivity.class).setup().get();
        ((EditText) empty.findViewById(R.id.editTextName)).setText("Spring");
        // The second screen has a valid name but no picture.
        empty.findViewById(R.id.createButton).performClick();
        assertEquals(empty.getString(R.string.label_invalid_images), ShadowToast.getTextOfLatestToast());

        // Gives any save started by mistake time to run before the database is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDataBase.getInstance(activity).portfolioDao().getAllPortfolios().isEmpty());
        // Neither refused screen may close.
        assertTrue(!activity.isFinishing() && !empty.isFinishing());
    }
}
