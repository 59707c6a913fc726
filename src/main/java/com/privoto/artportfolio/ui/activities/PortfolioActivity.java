/*
 * Shows one portfolio, with its name, optional description, photo count and year, and a grid of
 * its images laid out according to the stored "rows" setting. It receives a PortfolioSummary in
 * the intent and finishes if none is present. onCreate applies the stored theme and binds the
 * views. Each onResume restarts the screen on a theme change, then reloads the portfolio and its
 * images from the database and binds them again. A floating button opens an overlay menu for
 * slideshow, vertical slider, edit, download, layout settings and deletion. Three flags track the
 * menu, the settings panel and the delete confirmation, and back closes the innermost open one
 * first.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.app.ResumeTrackingActivity;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.app.animation.ViewAnimations;
import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.ui.adapter.PortfolioImagesAdapter;
import app.ui.editname.DownloadView;
import com.privoto.artportfolio.pro.R;
import com.shawnlin.numberpicker.NumberPicker;
import com.tapadoo.alerter.Alerter;

import java.util.Collections;
import java.util.List;

public class PortfolioActivity extends ResumeTrackingActivity implements DownloadView {

    RelativeLayout rootContainer;

    PortfolioImagesAdapter imagesAdapter;
    RecyclerView imagesRecycler;
    /**
     * setupRecycler builds both layout managers on every bind, and rowCount decides which one is
     * attached.
     */
    GridLayoutManager gridLayoutManager;
    StaggeredGridLayoutManager staggeredLayoutManager;

    TextView nameText, valuesText, descriptionText;
    private TextView confirmDeleteButton, cancelDeleteButton;
    private TextView downloadText;

    private LinearLayout deleteConfirmationView;
    private RelativeLayout deletedView;

    /**
     * Starts as the summary from the intent, is replaced by reloadPortfolio on each resume, and is
     * passed on to the screens opened from the menu.
     */
    PortfolioSummary portfolio;

    private LinearLayout settingsView;
    NumberPicker rowsPicker;
    /**
     * Read from the "rows" preference with a default of 3; values 1 to 3 mean a grid with that
     * many columns and 4 means the staggered layout.
     */
    int rowCount;

    FloatingActionButton floatingButton;
    LinearLayout menuLayout, playRow, editRow, deleteRow, settingsRow,
            verticalRow, downloadRow;
    RelativeLayout menuContainer;

    private ImageView backButton;

    private RadioGroup styleGroup;
    private TextView cancelStyleButton;

    private int themeId;

    /**
     * These flags mirror which overlays are open, so hide and back logic can close the right one
     * without checking view visibility.
     */
    private boolean deleteConfirmShown = false, settingsShown = false, menuShown = false;

    final void openDownload() {
        // Closing the menu first means the overlay, along with any settings or delete panel, is
        // gone when the user returns.
        hideMenu();
        Intent intent = new Intent(PortfolioActivity.this, DownloadPortfolioActivity.class);
        intent.putExtra("portfolio_to_pass", portfolio);
        startActivity(intent);
    }

    final void openEdit() {
        hideMenu();
        Intent intent = new Intent(PortfolioActivity.this, EditPortfolioActivity.class);
        // Unlike the other screens, which get the whole summary, the edit screen receives only the
        // portfolio id.
        intent.putExtra("key_edit_id", portfolio.getId());
        startActivity(intent);
    }

    final void openSlideshow() {
        hideMenu();
        Intent intent = new Intent(PortfolioActivity.this, SlideShowActivity.class);
        intent.putExtra("id_portfolio_slides", portfolio);
        startActivity(intent);
    }

    final void openVertical() {
        hideMenu();
        Intent intent = new Intent(PortfolioActivity.this, VerticalSliderActivity.class);
        intent.putExtra("portfolio_to_slider_v", portfolio);
        startActivity(intent);
    }

    private void reloadPortfolio() {
        // Skips the reload when no portfolio was read from the intent.
        if (portfolio != null) {

            //reload the portfolio and its images from the database
            AppDataBase db = AppDataBase.getInstance(this);
            // Takes the first row of the id lookup as the current data, then rebuilds the summary
            // with the main photo chosen by the same index rule used in MainActivity.
            Portfolio updated = db.portfolioDao().getPortfoliosById(portfolio.getId()).get(0);
            List<Image> images = db.portfolioDao().getImagesByPortfolioId(portfolio.getId());
            Collections.sort(images);
            portfolio = new PortfolioSummary(updated, images, images.get(updated.getPositionMainPhoto()));
            // The database is released before any view work, since bindPortfolio needs only the
            // rebuilt summary.
            AppDataBase.clearInstance();

            //configure
            bindPortfolio();
        }
    }

    private void setupRecycler() {
        imagesAdapter = new PortfolioImagesAdapter(PortfolioActivity.this, portfolio, rowCount);
        imagesRecycler.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(PortfolioActivity.this, rowCount);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // For example, rowCount 2 gives a two-column grid, while rowCount 4 switches to a vertical
        // staggered layout with two spans.
        if (rowCount < 4) {
            imagesRecycler.setLayoutManager(gridLayoutManager);
        } else if (rowCount == 4) {
            imagesRecycler.setLayoutManager(staggeredLayoutManager);
        }
        imagesRecycler.setItemAnimator(new DefaultItemAnimator());
        imagesRecycler.setAdapter(imagesAdapter);
    }

    private void showReviewPrompt() {
        // Works like the prompt in MainActivity but uses its own key, so each screen prompts once
        // on its own. Because it is called from onCreate, the 12th opening of this screen shows
        // the prompt, and restarts after a theme change count as openings too.
        int reviews = PreferenceStore.getInt("key_review_port", 0);
        if (reviews != -1) {
            if (reviews > 10) {
                Alerter review = Alerter.create(PortfolioActivity.this);
                review.setTitle(getString(R.string.label_title_review));
                review.setText(getString(R.string.label_text_review));
                review.setBackgroundColorRes(R.color.colorAccent);
                review.setDuration(7000L);
                review.setOnClickListener(new PortfolioReviewListener(this));
                review.show();
                PreferenceStore.putInt("key_review_port", -1);
            } else {
                reviews++;
                PreferenceStore.putInt("key_review_port", reviews);
            }
        }
    }

    private void bindPortfolio() {
        //configure
        nameText.setText(portfolio.getName());
        // The description line is hidden when the description is null or empty.
        if (portfolio.getDescription() != null && !portfolio.getDescription().isEmpty()) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(portfolio.getDescription());
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        // A year of 0 means no year is set, so only the photo count is shown; otherwise both the
        // count and the year are formatted into the label.
        if (portfolio.getYear() == 0) {
            valuesText.setText(getString(R.string.label_n_photos_value_viewpager, portfolio.getImages().size()));
        } else {
            valuesText.setText(getString(R.string.label_values_viewpager, portfolio.getImages().size(), portfolio.getYear()));
        }

        // Case 2 falls through into case 3, so both check the square option, show the current
        // value in the picker and enable it. Cases 1 and 4 disable the picker. Listeners are
        // attached only after this switch, so on the first bind these calls reach no listener.
        switch (rowCount) {
            case 1: {
                styleGroup.check(R.id.radioNormal);
                rowsPicker.setEnabled(false);
                break;
            }
            case 2: {
            }
            case 3: {
                styleGroup.check(R.id.radioSquare);
                rowsPicker.setValue(rowCount);
                rowsPicker.setEnabled(true);
                break;
            }
            case 4: {
                styleGroup.check(R.id.radioStaggered);
                rowsPicker.setEnabled(false);
                break;
            }
        }
        String label = "" + getString(R.string.download_portfolio);
        downloadText.setText(label);
        // The recycler gets a new adapter on every bind, which happens once in onCreate and again
        // on each resume.
        setupRecycler();

        //set actions
        floatingButton.setOnClickListener(new FloatingButtonClickListener(this));
        menuContainer.setOnClickListener(new MenuContainerClickListener(this));
        playRow.setOnClickListener(new PlayRowClickListener(this));
        editRow.setOnClickListener(new EditRowClickListener(this));
        deleteRow.setOnClickListener(new DeleteRowClickListener(this));
        settingsRow.setOnClickListener(new SettingsRowClickListener(this));
        verticalRow.setOnClickListener(new VerticalRowClickListener(this));
        downloadRow.setOnClickListener(new DownloadRowClickListener(this));
        cancelDeleteButton.setOnClickListener(new CancelDeleteClickListener(this));
        confirmDeleteButton.setOnClickListener(new ConfirmDeleteClickListener(this));
        rowsPicker.setOnValueChangedListener(new RowsPickerListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        styleGroup.setOnCheckedChangeListener(new LayoutModeChangeListener(this));
        cancelStyleButton.setOnClickListener(new CancelStyleClickListener(this));

    }

    final void showSettings() {
        // The flag is set before the animation starts, so a back press during it already sees the
        // panel as open.
        settingsShown = true;
        ViewAnimations.scaleInOrOut(settingsView, View.VISIBLE, 250);
    }

    final void showDeleteConfirm() {
        deleteConfirmShown = true;
        ViewAnimations.scaleInOrOut(deleteConfirmationView, View.VISIBLE, 250);
    }

    final void toggleMenu() {
        if (menuShown) {
            hideMenu();
        } else {
            menuShown = true;
            menuLayout.setVisibility(View.VISIBLE);
            ViewAnimations.scaleInOrOut(menuLayout, View.VISIBLE, 250);
            ViewAnimations.fadeInOrOut(menuContainer, View.VISIBLE, 200);
        }
    }

    final void hideMenu() {
        // Closing the menu also closes any settings or delete panel opened from it, and clears
        // their flags too.
        if (deleteConfirmShown) {
            hideDeleteConfirm();
        }
        if (settingsShown) {
            hideSettings();
        }
        menuShown = false;
        ViewAnimations.scaleInOrOut(menuLayout, View.GONE, 250);
        ViewAnimations.fadeInOrOut(menuContainer, View.GONE, 200);
    }

    final void hideSettings() {
        settingsShown = false;
        ViewAnimations.scaleInOrOut(settingsView, View.GONE, 250);
    }

    final void hideDeleteConfirm() {
        deleteConfirmShown = false;
        ViewAnimations.scaleInOrOut(deleteConfirmationView, View.GONE, 250);
    }

    private void findViews() {
        rootContainer = findViewById(R.id.container_activity_portfolio);
        nameText = findViewById(R.id.textViewName);
        valuesText = findViewById(R.id.textViewValues);
        descriptionText = findViewById(R.id.textViewDescription);
        confirmDeleteButton = findViewById(R.id.btn_confirm_delete);
        cancelDeleteButton = findViewById(R.id.btn_cancel_delete);
        downloadText = findViewById(R.id.textViewDownload);
        imagesRecycler = findViewById(R.id.recycler_view_images);
        menuLayout = findViewById(R.id.menu);
        playRow = findViewById(R.id.row_play);
        editRow = findViewById(R.id.row_edit);
        deleteRow = findViewById(R.id.row_delete);
        settingsRow = findViewById(R.id.row_settings_slideshow);
        verticalRow = findViewById(R.id.row_vertical);
        downloadRow = findViewById(R.id.row_download);
        menuContainer = findViewById(R.id.container_menu);
        floatingButton = findViewById(R.id.floatingActionButton);
        deleteConfirmationView = findViewById(R.id.view_delete_confirmation);
        deletedView = findViewById(R.id.deleted_view);
        settingsView = findViewById(R.id.view_settings);
        rowsPicker = findViewById(R.id.rows_picker);
        backButton = findViewById(R.id.backButton);
        styleGroup = findViewById(R.id.radioGroupStyle);
        cancelStyleButton = findViewById(R.id.btn_cancel_style);
    }

    //deletes the portfolio from the database
    final void deletePortfolio() {
        // Deletes the images first and then the portfolio row, both by the portfolio id. The
        // screen is not closed here; closing is left to the delayed task in showDeletedView.
        AppDataBase db = AppDataBase.getInstance(getApplicationContext());
        db.portfolioDao().deleteImagesByPortfolioId(portfolio.getId());
        db.portfolioDao().deletePortfolioById(portfolio.getId());
        AppDataBase.clearInstance();
        showDeletedView();
    }

    //Reads the portfolio received in the intent.
    //If there is none, the activity is finished.
    private void readIntentPortfolio() {
        // Uses the same key that openDownload and recreateIfThemeChanged write, so a restarted
        // copy reads the current summary.
        portfolio = getIntent().getParcelableExtra("portfolio_to_pass");
        if (portfolio == null) {
            finish();
        }
    }

    //Shows the done message after deleting a portfolio
    //Runs a delayed task once the animation is over
    private void showDeletedView() {
        deletedView.setVisibility(View.VISIBLE);
        // The reveal animation runs only on Lollipop and later; on older versions the view simply
        // becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewAnimations.revealOnLayout(deletedView, 2, 600);
        }
        // new Handler() binds to the calling thread's looper, so the runnable, which receives this
        // activity, runs on the UI thread.
        new Handler().postDelayed(new CloseAnimationRunnable(this), 650);
    }

    private void onResumeExtra() {

    }

    //Recreates the activity if the theme currently set is different from the one loaded on this activity
    //during onCreate.
    private void recreateIfThemeChanged() {
        // Unlike MainActivity, this restart keeps the default transition and passes along the
        // portfolio currently shown.
        int currentTheme = PreferenceStore.getInt("theme", R.style.DarkGrayTheme);
        if (themeId != currentTheme) {
            finish();
            Intent intent = new Intent(this, PortfolioActivity.class);
            intent.putExtra("portfolio_to_pass", portfolio);
            startActivity(intent);
        }
    }

    private void loadRowCount() {
        rowCount = PreferenceStore.getInt("rows", 3);
    }

    @Override
    public void onBackPressed() {
        // Back closes open overlays from the innermost outward, the delete confirmation first,
        // then settings, then the menu. Only when none is open does it leave the screen.
        if (deleteConfirmShown) {
            hideDeleteConfirm();
        } else if (settingsShown) {
            hideSettings();
        } else if (menuShown) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceStore.init(this);
        themeId = PreferenceStore.getInt("theme", R.style.DarkGrayTheme);
        setTheme(themeId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio);

        MessageHelper.show(this, "Portfolio");
        PreferenceStore.init(this);
        // The review counter advances before the intent is checked, so an opening with no
        // portfolio still counts.
        showReviewPrompt();
        readIntentPortfolio();
        // Returning here leaves the views unbound, because readIntentPortfolio has already called
        // finish.
        if (portfolio == null) {
            return;
        }
        loadRowCount();
        findViews();
        bindPortfolio();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same back logic, so open overlays close first;
        // the super call still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //load and bind the portfolio data
    @Override
    public void onResume() {
        super.onResume();
        // Each resume binds the portfolio again with fresh database data, so on the first start
        // the views are bound twice, once in onCreate and once here.
        recreateIfThemeChanged();
        reloadPortfolio();
        onResumeExtra();
    }
}
