/*
 * Screen for creating a portfolio from a name, a description, an optional year and images picked
 * through activity results. Picked URIs go into a list handed to the image adapter, which is shown
 * in a two-column grid with drag reordering; submit validates, warns about large sets and starts a
 * background task. The task reads the inputs on the UI thread, inserts the portfolio, then saves
 * each image as a JPEG file and an image row linked to the new id. On success the screen closes at
 * once if resumed, or at the next onResume through shouldClose.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import app.model.Image;
import app.model.Portfolio;
import app.ui.adapter.EditableImageAdapter;
import app.ui.helper.ItemTouchHelperCallback;
import app.ui.helper.OnStartDragListener;

public class CreatePortfolioActivity extends ResumeTrackingActivity implements OnStartDragListener{

    private NumberPicker numberPicker;
    private LinearLayout dataContainer;
    private FloatingActionButton createButton;
    private RecyclerView imagesRecycler;
    private EditText nameInput;
    private EditText descriptionInput;
    EditableImageAdapter imagesAdapter;
    private RelativeLayout progressLayout;
    /**
     * Set from the save task's result and checked in onResume, so a save that finishes while the
     * activity is not resumed still closes it.
     */
    private boolean shouldClose = false;
    /**
     * Passed to EditableImageAdapter and filled by onActivityResult; saveImages takes each URI's
     * index here as its stored position.
     */
    private ArrayList<String> imageUris = new ArrayList<>();
    private String lastImageUri;
    private ImageView closeButton;
    private ItemTouchHelper itemTouchHelper;
    private CheckBox disableYearCheckBox;
    /**
     * Needs setContentView to have run, or every lookup returns null; onCreate calls it right
     * after.
     */
    private void bindViews() {
        dataContainer = findViewById(R.id.container_data);
        createButton = findViewById(R.id.createButton);
        imagesRecycler = findViewById(R.id.recycler_view_images);
        nameInput = findViewById(R.id.editTextName);
        descriptionInput = findViewById(R.id.editTextDescription);
        numberPicker = findViewById(R.id.number_picker);
        closeButton = findViewById(R.id.closeButton);
        progressLayout = findViewById(R.id.progressView);
        disableYearCheckBox =findViewById(R.id.disable_year_checkbox);
        numberPickerOverlay =findViewById(R.id.number_picker_disable_overlay);
    }

    View numberPickerOverlay ;

    /**
     * Relies on bindViews having filled the fields, since each listener is attached to a bound
     * view.
     */
    private void setupListeners() {
        createButton.setOnClickListener(new CreatePortfolioClickListener(this));
        dataContainer.setOnClickListener(new HideKeyboardClickListener(this));
        closeButton.setOnClickListener(new CreatePortfolioBackListener(this));
        disableYearCheckBox.setOnCheckedChangeListener(new CreatePortfolioDisableYearListener(this));

        setupRecycler();

    }

    /**
     * Checks run in order and stop at the first failure: a name of only spaces is trimmed to empty
     * and rejected before the image list is checked.
     */
    final void submit() {
        if (nameInput.getText().toString().trim().isEmpty()){
            Toast.makeText(this,getString(R.string.label_invalid_name),Toast.LENGTH_SHORT).show();
            return;
        }else
        if (imageUris.isEmpty()){
            Toast.makeText(this,getString(R.string.label_invalid_images),Toast.LENGTH_SHORT).show();
            return;
        }

        // The warning only informs; the save starts either way.
        showLargeSetWarning();
        new CreatePortfolioTask().execute();
        return;
    }

    private void setupRecycler() {
        // The activity is both the adapter's context and its OnStartDragListener; onStartDrag uses
        // itemTouchHelper, which exists only once this method has finished.
        imagesAdapter = new EditableImageAdapter(this, imageUris, this);
        final Context context = this;
        imagesRecycler.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager gm = new CreatePortfolioNonScrollingGridLayoutManager(this,context,2);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        imagesRecycler.setItemAnimator(itemAnimator);
        imagesRecycler.setLayoutManager(gm);
        imagesRecycler.setHasFixedSize(true);
        imagesRecycler.setAdapter(imagesAdapter);

        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(imagesAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(imagesRecycler);
    }

    private void showLargeSetWarning() {

        // Strictly more than 15, so 16 images trigger the 5 second alert and 15 do not.
        if (imageUris.size()>15) {
            Alerter warning = Alerter.create(this);
            warning.setText(getString(R.string.label_text_size_create));
            warning.setTitle(getString(R.string.label_title_size_create));
            warning.setBackgroundColorRes(R.color.colorAccent);
            warning.setDuration(5000L);
            warning.show();
        }

    }

    @Override
    public void finish() {
        // Setting the transition after finish gives the slide-to-bottom exit that mirrors the
        // slide-from-bottom entry set in onCreate.
        super.finish();
        this.overridePendingTransition(0, R.anim.slide_to_bottom);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and non-null data is handled; super runs for every
        // result.
        if (requestCode ==1 ){
            if (resultCode==RESULT_OK&& data!=null) {

                try {
                    // A single URI in getData takes precedence; the ClipData of a multiple pick is
                    // read only when getData is null, and each item is appended in order.
                    if (data.getData()!=null) {
                        lastImageUri = data.getData().toString();
                        imageUris.add(lastImageUri);
                    }else
                    if (data.getClipData()!=null) {
                        ClipData clipData = data.getClipData();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            lastImageUri = clipData.getItemAt(i).getUri().toString();
                            imageUris.add(lastImageUri);
                        }
                    }
                    imagesAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any failure while reading the result shows this toast; URIs appended before
                    // the failure stay in the list.
                    Toast.makeText(this,getString(R.string.label_problems),Toast.LENGTH_SHORT).show();
                }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation is set first; PreferenceStore.init must come before getInt, and the
        // theme and window feature are set before setContentView, which requestWindowFeature
        // requires.
        overridePendingTransition(R.anim.slide_from_bottom,R.anim.none);
        PreferenceStore.init(this);
        setTheme(PreferenceStore.getInt("theme",R.style.DarkGrayTheme));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_portfolio);
        MessageHelper.show(this,"Create Portfolio");
        bindViews();
        setupListeners();


    }

    /**
     * Input values are copied into fields in onPreExecute on the UI thread, so doInBackground
     * reads no views.
     */
    private class CreatePortfolioTask extends AsyncTask<String,Void,Boolean>{
        String title;
        String description;
        int year;
        /**
         * Returns true whenever the portfolio insert yields a non-null id, even if some images
         * fail inside saveImages; the database instance is cleared on both paths.
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            Portfolio.PortfolioBuilder portfolioBuilder = Portfolio.builder();
            AppDataBase dataBase = AppDataBase.getInstance(getApplicationContext());
            portfolioBuilder.withName(title);

            portfolioBuilder.withDescription(description);
            portfolioBuilder.withYear(year);
            Portfolio portfolio = portfolioBuilder.build();

            Long index = dataBase.portfolioDao().insertPortfolio(portfolio);

            boolean itWorked = false;
            if (index!=null) {
                saveImages(dataBase,index);
                itWorked=true;

                AppDataBase.clearInstance();
            }else{

                AppDataBase.clearInstance();

            }
            return itWorked;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // shouldClose is set before the resumed check so that a success arriving while not
            // resumed is acted on later by onResume; otherwise the UI changes only when resumed.
            shouldClose = aBoolean;
            if (CreatePortfolioActivity.this.isResumed()){
                if (aBoolean){
                    onBackPressed();
                }else{
                    progressLayout.setVisibility(View.GONE);
                    Toast.makeText(CreatePortfolioActivity.this,
                            CreatePortfolioActivity.this.getString(R.string.label_problems),
                            Toast.LENGTH_SHORT).show();
                }
            }
            super.onPostExecute(aBoolean);
        }

        @Override
        protected void onPreExecute() {
            progressLayout.setVisibility(View.VISIBLE);
            title = nameInput.getText().toString();
            description = descriptionInput.getText().toString();
            // A checked disable box stores 0 whatever the picker shows; when unchecked, the
            // picker's current value is used.
            int year = 0;
            if (!disableYearCheckBox.isChecked()) {
                year = numberPicker.getValue();
            }
                this.year=year;
            super.onPreExecute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        Runtime.getRuntime().gc();
    }


    /**
     * Runs on the background task's thread because each Glide request is waited on with get().
     * Each URI is loaded as a bitmap at a 1024 by 1024 target with disk and memory caching off,
     * written as a quality-100 JPEG under a random UUID name in the app's external files
     * directory, and recorded only when no step failed.
     */
    private void saveImages(AppDataBase dataBase,Long index) {
        // Declared outside the loop and reset to null after recycling, so a failed load in a later
        // pass cannot compress a bitmap that was already recycled.
        Bitmap bitmap = null;
        for (int i = 0; i < imageUris.size(); i++) {
        Image.ImageBuilder imageBuilder = Image.builder();
        boolean isWrong = false;
            try {
                RequestBuilder<Bitmap> request = Glide.with(CreatePortfolioActivity.this).asBitmap().load(imageUris.get(i));
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
                int width = 1024;
                int height = 1024;
                bitmap = request.submit(
                        width,height).get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                isWrong = true;
            }

            String fileName = UUID.randomUUID().toString();
            File file = new File(this.getExternalFilesDir(
                    null), fileName + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);

                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    bitmap.recycle();
                    bitmap = null;
                } else {
                    isWrong = true;
                }
                out.flush();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
                isWrong = true;
            }
                if (!isWrong) {
                    // Positions keep the URI index, so with three URIs and the second failing, the
                    // rows get positions 0 and 2; intValueExact throws ArithmeticException if the
                    // id exceeds the int range.
                    imageBuilder.withPortfolioId(new BigDecimal(index).intValueExact());
                    imageBuilder.withUrl(file.getAbsolutePath());
                    imageBuilder.withPosition(i);
                    Image image = imageBuilder.build();
                    dataBase.portfolioDao().insertImage(image);
                }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is treated as back, but the call still falls through to super for its
        // result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Closes a screen whose save succeeded while it was not resumed.
        super.onResume();
        if (shouldClose)
            onBackPressed();
    }
}
