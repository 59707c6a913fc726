/*
 * Home screen that pages through every portfolio with at least one image, or shows an empty view
 * when the database has no portfolios. onCreate applies the stored theme before inflating the
 * layout, then binds views and wires listeners. Each onResume does several things in order. It
 * restarts the activity if the stored theme changed, reloads all portfolios into PortfolioSummary
 * items, and rebuilds the pager while keeping the current page. It then reloads the profile image
 * and the title from PreferenceStore. It also receives the edited title through onNameSet and
 * counts list displays in order to show a review prompt once.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.app.ResumeTrackingActivity;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.app.customviews.PaddingViewPager;
import com.privoto.artportfolio.app.customviews.ScalePageTransformer;
import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.ui.adapter.PortfolioPagerAdapter;
import app.ui.editname.DownloadView;
import app.ui.editname.EditNameDialog;
import com.privoto.artportfolio.pro.R;
import com.tapadoo.alerter.Alerter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * EditNameDialog is built with this activity, and onNameSet stores whatever name it receives.
 */
public class MainActivity extends ResumeTrackingActivity implements EditNameDialog.NameListener, DownloadView {

    PaddingViewPager viewPager;
    LinearLayout contentView;
    RelativeLayout emptyView;

    FloatingActionButton addButton;

    PortfolioPagerAdapter portfolioAdapter;

    /**
     * The list object is kept and cleared by loadPortfolios on each refresh instead of replaced,
     * so it never holds items from an earlier load.
     */
    ArrayList<PortfolioSummary> portfolioItems = new ArrayList<>();
    /**
     * Holds the last result of getAllPortfolios; a null or empty result makes refreshPortfolios
     * show the empty view instead of the pager.
     */
    List<Portfolio> portfolios;

    private TextView toolbarTitle;
    private ImageView profileImage;

    /**
     * Holds the style applied in onCreate; each resume compares it with the stored one to detect a
     * theme change.
     */
    private int themeId;

    //Opens activity for creating a new Portfolio
    final void openCreatePortfolio() {
        startActivity(new Intent(MainActivity.this, CreatePortfolioActivity.class));
    }

    //Opens dialog for editing the home title
    final void showTitleDialog() {
        EditNameDialog editNameDialog = new EditNameDialog(MainActivity.this);
        // A transparent window background means only the dialog's own layout is drawn, not the
        // window's default backdrop.
        editNameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editNameDialog.show();
    }

    //Updates the title
    private void updateTitle() {
        // Falls back to the app's title string when no name has been stored under "mainname".
        String mainName = PreferenceStore.getString("mainname", getString(R.string.main_title_app));
        toolbarTitle.setText(mainName);
    }

    //Recreates the activity if the theme currently set is different from the one loaded on this activity
    //during onCreate.
    private void recreateIfThemeChanged() {
        // Uses the same default as onCreate, so an unset preference never causes a restart.
        int currentTheme = PreferenceStore.getInt("theme", R.style.DarkGrayTheme);
        if (themeId != currentTheme) {
            // The restart is needed because the theme is applied in onCreate, which only a new
            // instance runs again.
            finish();
            startActivity(new Intent(MainActivity.this, MainActivity.class));
            overridePendingTransition(0, 0);
        }
    }

    //create PortfolioSummary objects from retrieved portfolios
    private void loadPortfolios(AppDataBase db) {
        portfolioItems.clear();
        for (int i = 0; i < portfolios.size(); i++) {
            // Makes one image query per portfolio, all on the same database instance that
            // refreshPortfolios releases afterwards.
            List<Image> images = db.portfolioDao().getImagesByPortfolioId(portfolios.get(i).getId());
            // The main photo position counts the images in position order.
            Collections.sort(images);
            // Portfolios without images are left out, so pager positions need not match indexes in
            // portfolios.
            if (images.size() > 0) {
                // getPositionMainPhoto is used as an index into the sorted list; for example, a
                // value of 2 picks the third image in sorted order.
                PortfolioSummary display = new PortfolioSummary(portfolios.get(i), images,
                        images.get(portfolios.get(i).getPositionMainPhoto()));
                portfolioItems.add(display);
            }
        }
    }

    private void onResumeExtra() {

    }

    private void setListeners() {
        addButton.setOnClickListener(new AddPortfolioClickListener(this));

        profileImage.setOnClickListener(new OpenInfoClickListener(this));

        // Puts a circle-cropped placeholder in place right away; loadProfileImage in onResume then
        // replaces it with the stored image if there is one.
        RequestBuilder<Drawable> requestBuilder = Glide.with(MainActivity.this)
                .load(R.drawable.profile_placeholder);
        requestBuilder.transform(new CropCircleTransformation());
        requestBuilder.into(profileImage);

        toolbarTitle.setOnClickListener(new MainTitleClickListener(this));
    }

    private void bindViews() {
        addButton = findViewById(R.id.floatingActionButton);
        viewPager = findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.empty_view);
        contentView = findViewById(R.id.content_view);
        profileImage = findViewById(R.id.info);
        toolbarTitle = findViewById(R.id.toolbar_title);
    }

    private void loadProfileImage() {
        // An empty stored value means no profile image was saved, so the placeholder is used;
        // otherwise the stored string goes to Glide as the image source.
        String imagePath = PreferenceStore.getString("userimage", "");
        RequestBuilder<Drawable> requestBuilder;
        if (imagePath.isEmpty()) {
            requestBuilder = Glide.with(MainActivity.this)
                    .load(R.drawable.profile_placeholder);
            requestBuilder.transform(new CropCircleTransformation());
        } else {
            requestBuilder = Glide.with(MainActivity.this)
                    .load(imagePath);
            requestBuilder.transform(new CropCircleTransformation());
        }
        requestBuilder.into(profileImage);
    }

    //Refresh the adapter in the mainActivity
    private void setupAdapter() {
        // On the first setup the pager starts at page 0. Later it keeps the current page, clamped
        // to the last item when the list shrank; for example, page 4 with 3 items left becomes
        // page 2.
        int position = 0;
        if (portfolioAdapter != null) {
            position = viewPager.getCurrentItem();
            if (position >= portfolioItems.size()) {
                position = portfolioItems.size() - 1;
            }
        }
        // A new adapter is built on every refresh rather than notifying the old one. The position
        // is restored after setAdapter because setting an adapter resets the pager.
        portfolioAdapter = new PortfolioPagerAdapter(this, portfolioItems);
        viewPager.setAdapter(portfolioAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setPageTransformer(false, new ScalePageTransformer());
    }

    //reloads the portfolios from the database and refreshes the pager
    private void refreshPortfolios() {
        // The database instance is fetched here and released with clearInstance only after every
        // query, including the per-portfolio image loads, has finished.
        AppDataBase db = AppDataBase.getInstance(getApplicationContext());
        portfolios = db.portfolioDao().getAllPortfolios();
        if (portfolios != null && !portfolios.isEmpty()) {
            // The review counter advances only when there are portfolios to show.
            showReviewPromptIfDue();
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            loadPortfolios(db);
            setupAdapter();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
        AppDataBase.clearInstance();
    }

    //Request a review after the portfolio list has been shown a certain number of times
    private void showReviewPromptIfDue() {
        // A counter value of -1 means the prompt was already shown. Otherwise each call adds one
        // until the value exceeds 10. Starting from 0, calls 1 to 11 raise it to 11, and the 12th
        // call shows the prompt and stores -1.
        int reviews = PreferenceStore.getInt("key_review", 0);
        if (reviews != -1) {
            if (reviews > 10) {
                Alerter review = Alerter.create(MainActivity.this);
                review.setTitle(getString(R.string.label_title_review));
                review.setText(getString(R.string.label_text_review));
                review.setBackgroundColorRes(R.color.colorAccent);
                review.setDuration(7000L);
                review.setOnClickListener(new MainReviewListener(this));
                review.show();
                PreferenceStore.putInt("key_review", -1);
            } else {
                reviews++;
                PreferenceStore.putInt("key_review", reviews);
            }
        }
    }

    @Override
    public void onNameSet(String name) {
        // Storing the name first lets updateTitle on later resumes show the same text.
        PreferenceStore.putString("mainname", name);
        toolbarTitle.setText(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceStore.init(this);
        // setTheme must come before super.onCreate and setContentView so the layout is inflated
        // with the stored style.
        setTheme(PreferenceStore.getInt("theme", R.style.DarkGrayTheme));
        themeId = PreferenceStore.getInt("theme", R.style.DarkGrayTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MessageHelper.show(this, "List Portfolios");

        bindViews();
        // setListeners depends on the fields that bindViews fills, so this order must stay.
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops Glide's in-memory caches and asks the runtime to collect garbage when the screen
        // is destroyed.
        Glide.get(this).clearMemory();
        Runtime.getRuntime().gc();
    }

    //load the name, profile Image and re-load the Portfolios
    @Override
    public void onResume() {
        super.onResume();
        // If the theme changed, this instance is finished, but the remaining steps below still run
        // on it.
        recreateIfThemeChanged();
        refreshPortfolios();
        loadProfileImage();
        updateTitle();
        onResumeExtra();
    }
}
