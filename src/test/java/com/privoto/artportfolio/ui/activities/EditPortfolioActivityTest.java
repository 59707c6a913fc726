/*
 * Robolectric test of the edit screen. It seeds a portfolio with three real JPEG files through the
 * DAO and opens the edit screen on that id. It then renames the portfolio, changes the year,
 * deletes the third picture and picks a green picture into that slot. Finally it saves with the
 * floating button and checks both the database rows and the files on disk. Helpers from
 * CreatePortfolioActivityTest make the green picture, open the picker for a slot, wait for the
 * save to end and read a saved file's centre colour.
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.model.Image;
import app.model.Portfolio;
import app.portfolio.db.PortfolioImageDao;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditPortfolioActivityTest {

    /**
     * Runs before each test: with the database singleton cleared and Glide torn down, both are
     * rebuilt on this run's Robolectric application rather than reused from an earlier one.
     */
    @Before
    public void freshSingletons() {
        AppDataBase.clearInstance();
        Glide.tearDown();
    }

    @Test
    public void editChangesNameAndYearRemovesAndAddsPicturesAndKeepsTheMainPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PortfolioImageDao dao = AppDataBase.getInstance(context).portfolioDao();
        // The main photo is stored at position 1, but the screen shows 2 in its picker and the
        // save writes 1 back (stored 1, shown 2, saved 1).
        int id = dao.insertPortfolio(Portfolio.builder().withName("Old").withYear(2001)
                .withPositionMainPhoto(1).build()).intValue();
        // Real 20x20 JPEG files, at positions 0, 1 and 2, so the activity can load them and the
        // test can later check that the deleted one, stored2.jpg, is gone from disk.
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(context.getExternalFilesDir(null), "stored" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            dao.insertImage(Image.builder().withUrl(files[i].getAbsolutePath()).withPortfolioId(id).withPosition(i).build());
        }
        // Dropping the seeding connection makes the activity open its own, as on a real launch;
        // reading back after the save gets a new instance the same way.
        AppDataBase.clearInstance();
        Uri green = CreatePortfolioActivityTest.picture(context, "green", Color.GREEN);

        Intent intent = new Intent(context, EditPortfolioActivity.class).putExtra("key_edit_id", id);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the loading work it posted before its fields are read.
        EditPortfolioActivity activity = Robolectric.buildActivity(EditPortfolioActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Old", activity.nameEditText.getText().toString());
        assertEquals(2, activity.mainPicker.getValue());

        activity.nameEditText.setText("New");
        activity.yearPicker.setValue(2015);
        // Adapter position 2 holds the third stored picture, stored2.jpg, so this removes it.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the delete, the row at adapter position 2 is the slot the new picture fills;
        // receiveResult hands back the green Uri as though the user had chosen it.
        Intent pick = CreatePortfolioActivityTest.openPicker(activity, activity.recyclerView, 2);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(green));
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter holds one row more than the three pictures that are finally saved.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());

        activity.findViewById(R.id.floatingActionButton).performClick();
        // The save does not complete within this click, so the test waits for the activity to
        // finish before it reads the database.
        CreatePortfolioActivityTest.waitUntilFinishing(activity);

        dao = AppDataBase.getInstance(context).portfolioDao();
        Portfolio saved = dao.getPortfoliosById(id).get(0);
        assertEquals("New", saved.getName());
        assertEquals(2015, saved.getYear());
        assertEquals(1, saved.getPositionMainPhoto());
        List<Image> images = dao.getImagesByPortfolioId(id);
        // The list is sorted by Image's own ordering before indexing, and the asserts below expect
        // the new picture, at position 2, to land at index 2.
        Collections.sort(images);
        assertEquals(3, images.size());
        assertEquals(files[0].getAbsolutePath(), images.get(0).getUrl());
        assertEquals(files[1].getAbsolutePath(), images.get(1).getUrl());
        assertEquals(2, images.get(2).getPosition());
        assertTrue(new File(images.get(2).getUrl()).isFile());
        // The picked picture was copied into a stored file whose centre is still green; a
        // tolerance of 8 allows for JPEG compression shifting the channel off 255.
        assertEquals(255, Color.green(CreatePortfolioActivityTest.colorAtCentre(images.get(2).getUrl())), 8);
        assertFalse(files[2].exists());
    }
}
