/*
 * Screen for editing a stored portfolio. It reads a portfolio id from the launching intent, loads
 * the portfolio and its images from the database, fills the name, description, year and main-photo
 * pickers, and shows the images in a reorderable grid. Images added through onActivityResult and
 * removals reported through onImageRemoved both change the shared images list and the main-photo
 * picker range. Saving goes through validateAndSave and then SavePortfolioTask, which writes the
 * portfolio row and then the images through saveAll. The saved flag lets onResume close the screen
 * when a save finished while the activity was not resumed.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.app.ResumeTrackingActivity;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;
import com.shawnlin.numberpicker.NumberPicker;
import com.tapadoo.alerter.Alerter;

import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.ui.adapter.EditImagesAdapter;
import app.ui.helper.ItemTouchHelperCallback;
import app.ui.helper.OnStartDragListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class EditPortfolioActivity extends ResumeTrackingActivity implements EditImagesAdapter.ImageRemovedListener, OnStartDragListener {

    RecyclerView recyclerView;
    EditText nameEditText;
    EditText descriptionEditText;
    NumberPicker yearPicker;
    NumberPicker mainPicker;
    FloatingActionButton saveButton;
    View numberPickerOverlay;
    private EditImagesAdapter imageAdapter;
    private List<Image> images;
    private PortfolioSummary portfolioModel;
    private ItemTouchHelper itemTouchHelper;
    private ImageView backButton;
    /**
     * Images the adapter reported as removed. Their rows and files are deleted only after the
     * portfolio row is saved, so leaving without saving keeps them.
     */
    private ArrayList<Image> removedImages = new ArrayList<>();
    /**
     * Set by SavePortfolioTask.onPostExecute. onResume checks it, so a save that completes while
     * the screen is paused still closes the screen once it returns.
     */
    private boolean saved = false;
    private RelativeLayout progressView;
    private CheckBox yearDisableCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored theme must be applied before super.onCreate and setContentView, or the layout
        // inflates with the default theme.
        PreferenceStore.init(this);
        setTheme(PreferenceStore.getInt("theme", R.style.DarkGrayTheme));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_portfolio);
        MessageHelper.show(this, "Edit Portfolio");
        // bindViews must run first, because loadPortfolio ends in populateViews, which writes into
        // the bound views.
        bindViews();
        loadPortfolio();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (saved)
            onBackPressed();
    }

    private void bindViews() {
        nameEditText = findViewById(R.id.editTextName);
        descriptionEditText = findViewById(R.id.editTextDescription);
        recyclerView = findViewById(R.id.recycler_view_images);
        saveButton = findViewById(R.id.floatingActionButton);
        yearPicker = findViewById(R.id.year_picker);
        progressView = findViewById(R.id.progressView);
        mainPicker = findViewById(R.id.main_picker);
        backButton = findViewById(R.id.backButton);
        yearDisableCheckBox = findViewById(R.id.disable_year_checkbox);
        numberPickerOverlay = findViewById(R.id.number_picker_disable_overlay);
    }

    private void populateViews() {

        nameEditText.setText(portfolioModel.getName());
        descriptionEditText.setText(portfolioModel.getDescription());

        // The picker shows 1-based positions while the model stores a 0-based index. For example,
        // a stored main photo position of 2 shows as 3, with a maximum of images.size().
        mainPicker.setMinValue(1);
        mainPicker.setMaxValue(portfolioModel.getImages().size());
        mainPicker.setValue(portfolioModel.getPositionMainPhoto() + 1);

        setupRecyclerView();

        saveButton.setOnClickListener(new SaveButtonListener(this));
        backButton.setOnClickListener(new EditPortfolioBackClickListener(this));

        // A stored year of 0 means no year. The picker gets a placeholder value, the overlay
        // covers it and the checkbox is ticked, and SavePortfolioTask writes 0 back whenever the
        // box is checked.
        if (portfolioModel.getYear() == 0) {
            yearPicker.setValue(2020);
            numberPickerOverlay.setVisibility(View.VISIBLE);
            yearDisableCheckBox.setChecked(true);
        } else {
            yearPicker.setValue(portfolioModel.getYear());
            numberPickerOverlay.setVisibility(View.GONE);
            yearDisableCheckBox.setChecked(false);
        }

        // The listener is attached after setChecked, so the initial state set above does not fire
        // it.
        yearDisableCheckBox.setOnCheckedChangeListener(new EditPortfolioDisableYearListener(this));
    }

    private void setupRecyclerView() {
        // The activity is passed both as context and as listener, since it implements
        // ImageRemovedListener and OnStartDragListener for the adapter's callbacks.
        imageAdapter = new EditImagesAdapter(this, images, this);

        recyclerView.setNestedScrollingEnabled(false);

        NonScrollingGridLayoutManager layoutManager = new NonScrollingGridLayoutManager(this, this, 2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.imageAdapter);

        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(imageAdapter);
        // ItemTouchHelper uses the adapter's callback to handle drag gestures, and onStartDrag
        // hands view holders to it.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void showLargeSetWarning() {
        // This is only a warning and the save still runs. For example, 16 images show a
        // five-second alert.
        if (images.size() > 15) {
            Alerter alerter = Alerter.create(this);
            alerter.setText(getString(R.string.label_text_size_create));
            alerter.setTitle(getString(R.string.label_title_size_create));
            alerter.setBackgroundColorRes(R.color.colorAccent);
            alerter.setDuration(5000L);
            alerter.show();
        }
    }

    private void loadPortfolio() {
        // -1 marks a missing extra; without an id there is nothing to edit, so the screen closes.
        int id = getIntent().getIntExtra("key_edit_id", -1);

        if (id == -1) {
            finish();
            return;
        }

        AppDataBase db = AppDataBase.getInstance(this);
        Portfolio portfolio = db.portfolioDao().getPortfoliosById(id).get(0);
        images = db.portfolioDao().getImagesByPortfolioId(id);
        // Images are sorted by their natural ordering before the main photo is looked up by its
        // stored index, so that index refers to the sorted list.
        Collections.sort(images);
        portfolioModel = new PortfolioSummary(portfolio, images, images.get(portfolio.getPositionMainPhoto()));
        AppDataBase.clearInstance();
        populateViews();
    }

    private void saveAll(AppDataBase db, int portfolioId) {
        // New and reordered images are written before the removed ones are deleted.
        persistImages(db, portfolioId);
        deleteRemovedImages(db);
    }

    private void persistImages(AppDataBase db, int portfolioId) {

        // The bitmap is reset to null after every compress, so each content item starts with no
        // bitmap and a failed load leaves it null.
        Bitmap bitmapNullable = null;

        for (int i = 0; i < images.size(); i++) {

            // Picked content images are copied into the app's storage as JPEG files
            if (images.get(i).getUrl().contains("content:")) {
                boolean error = false;

                try {
                    // Loads the content URI synchronously through Glide at a target size of 1024
                    // by 1024, bypassing the disk and memory caches. get() blocks, so this must
                    // run off the UI thread, as it does in SavePortfolioTask.doInBackground.
                    RequestBuilder<Bitmap> bitmap = Glide.with(this).asBitmap().load(images.get(i).getUrl());
                    bitmap.diskCacheStrategy(DiskCacheStrategy.NONE);
                    bitmap.skipMemoryCache(true);
                    bitmapNullable = bitmap.submit(1024, 1024).get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    error = true;
                }

                // A random UUID name in the app's external files directory keeps copies from
                // colliding.
                String name = UUID.randomUUID().toString();
                File newImage = new File(getExternalFilesDir(null), name + ".jpg");
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(newImage);
                    if (bitmapNullable != null) {
                        bitmapNullable.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        bitmapNullable.recycle();
                        bitmapNullable = null;
                    } else {
                        error = true;
                    }

                    fos.flush();
                    fos.close();

                } catch (IOException exc) {
                    error = true;
                    exc.printStackTrace();
                }

                // On any load or write failure the image is not inserted and is left out of the
                // saved portfolio.
                if(!error) {
                    // The stored URL switches to the local file path and the position becomes the
                    // list index, so a drag reorder is persisted as new positions.
                    images.get(i).setUrl(newImage.getAbsolutePath());
                    images.get(i).setPosition(i);

                    db.portfolioDao().insertImage(images.get(i));
                }
            } else {
                // Images already on local storage keep their URL and only get their current list
                // index as position.
                images.get(i).setPosition(i);
                db.portfolioDao().insertImage(images.get(i));
            }
        }
    }

    private void deleteRemovedImages(AppDataBase db) {
        // The images removed in this session (see onImageRemoved): each row and
        // its file are deleted.
        for (int i = 0; i < removedImages.size(); i++) {
            db.portfolioDao().deleteImageById(removedImages.get(i).getId());
            deleteImageFile(removedImages.get(i).getUrl());
        }
    }

    private void deleteImageFile(String url) {
        File file = new File(url);
        file.delete();
    }

    void validateAndSave() {
        // Requires a non-blank name and at least one image. Either failure shows a toast and
        // starts no save.
        if (nameEditText.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.label_invalid_name), Toast.LENGTH_SHORT).show();
            return;
        }

        if (images.isEmpty()) {
            Toast.makeText(this, getString(R.string.label_invalid_images), Toast.LENGTH_SHORT).show();
            return;
        }

        showLargeSetWarning();
        new EditPortfolioActivity.SavePortfolioTask().execute();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onImageRemoved(Image image, int position) {
        // The image is only queued here; deleteRemovedImages removes its row and file during the
        // save.
        removedImages.add(image);
        mainPicker.setMaxValue(images.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 with RESULT_OK carries picked images: a single pick arrives as getData
        // and a multiple pick as ClipData items.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    if (data.getData() != null) {
                        String newUri = data.getData().toString();
                        // New images keep their content URI and the portfolio id, with the next
                        // free position. persistImages later copies them into local files.
                        images.add(Image.builder()
                                .withUrl(newUri)
                                .withPortfolioId(portfolioModel.getId())
                                .withPosition(images.size())
                                .build());
                    } else if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            String newUri = mClipData.getItemAt(i).getUri().toString();
                            images.add(Image.builder()
                                    .withUrl(newUri)
                                    .withPortfolioId(portfolioModel.getId())
                                    .withPosition(images.size())
                                    .build());
                        }
                    }

                    // The picker range grows to the new count, and a value below 1 is raised to 1.
                    mainPicker.setMaxValue(images.size());

                    if (mainPicker.getValue() <= 0) {
                        mainPicker.setValue(1);
                    }

                    imageAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any failure while adding images shows the generic problem toast.
                Toast.makeText(this, getString(R.string.label_problems), Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Background save. The form values are read in onPreExecute on the UI thread, so
     * doInBackground does not touch views.
     */
    private class SavePortfolioTask extends AsyncTask<String, Void, Boolean> {

        String title;
        String description;
        int yearValue;
        int mainIndex;

        @Override
        protected void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
            title = nameEditText.getText().toString();
            description = descriptionEditText.getText().toString();

            if (!yearDisableCheckBox.isChecked()) {
                yearValue = yearPicker.getValue();
            } else {
                yearValue = 0; // Disabled
            }

            // Converts the picker value back to the 0-based index stored in the portfolio, so a
            // picker value of 1 becomes 0.
            mainIndex = mainPicker.getValue() - 1;

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            AppDataBase db = AppDataBase.getInstance(getApplicationContext());

            Portfolio portfolio = Portfolio.builder()
                    .withName(title)
                    .withDescription(description)
                    .withYear(yearValue)
                    .withPositionMainPhoto(mainIndex)
                    .build();

            // The existing id is set on the new object so the insert targets the same portfolio
            // row. Images are saved only when the returned id is positive.
            portfolio.setId(portfolioModel.getId());

            int id = db.portfolioDao().insertPortfolio(portfolio).intValue();

            if (id > 0) {
                saveAll(db, id);
            } else {
                AppDataBase.clearInstance();
                return false;
            }

            AppDataBase.clearInstance();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // saved is recorded before the isResumed check. If the activity is not resumed,
            // onResume later calls onBackPressed.
            saved = result;

            if (isResumed()) {
                if (result) {
                    onBackPressed();
                } else {
                    progressView.setVisibility(View.GONE);
                    Toast.makeText(EditPortfolioActivity.this, EditPortfolioActivity.this.getString(R.string.label_problems), Toast.LENGTH_SHORT).show();
                }
            }
            super.onPostExecute(result);
        }
    }
}
