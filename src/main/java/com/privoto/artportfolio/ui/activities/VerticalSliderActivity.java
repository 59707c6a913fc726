/*
 * Vertically paging image viewer for the portfolio sent in the intent, with dot indicators.
 * onCreate loads the portfolio, binds views, builds the pager with ImageSliderPagerAdapter and the
 * dots, then sets up the toolbar. VerticalSliderPageListener is registered for page changes and
 * gets this activity.
 */
package com.privoto.artportfolio.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.model.summary.PortfolioSummary;
import app.ui.adapter.ImageSliderPagerAdapter;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.app.ResumeTrackingActivity;
import com.privoto.artportfolio.app.animation.ViewUtils;
import com.privoto.artportfolio.app.customviews.VerticalViewPager;
import com.privoto.artportfolio.pro.R;

public class VerticalSliderActivity extends ResumeTrackingActivity {


    private VerticalViewPager viewPager;
    private PortfolioSummary portfolio;
    private ImageSliderPagerAdapter adapter;
    private LinearLayout dotsLayout;

    private TextView[] dots;


    /**
     * Creates one bullet TextView per image, all in whiteTooTransparent, then colors the one at
     * curPage whiteTinyTransparent; the length check keeps an empty portfolio from indexing
     * dots[0]. Views are appended to dotsLayout, so each call adds a full set.
     */
    private void updateDots(int curPage) {
        dots = new TextView[portfolio.getImages().size()];

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(ViewUtils.fromHtml("&#9679;"));
            dots[i].setTextSize(10);
            dots[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.whiteTooTransparent));
            dotsLayout.addView(dots[i]);

        }
        if (dots.length > 0)
            dots[curPage].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.whiteTinyTransparent));


    }

    /**
     * Recolors every dot: with three images and page 1, dot 1 gets whiteTinyTransparent and dots 0
     * and 2 whiteTooTransparent. page is expected to be an index into dots.
     */
    final void highlightDot(int page) {
        for (int dotPos = 0; dotPos < dots.length; dotPos++) {
            dots[dotPos].setTextColor(dotPos == page ?
                    ContextCompat.getColor(getApplicationContext(), R.color.whiteTinyTransparent)
                    : ContextCompat.getColor(getApplicationContext(), R.color.whiteTooTransparent));
        }
    }

    private void loadPortfolio() {
        portfolio = getIntent().getParcelableExtra("portfolio_to_slider_v");
        if (portfolio == null) finish();
    }

    private void setupContent() {
        setupPager();
    }

    private void bindViews() {
        dotsLayout = findViewById(R.id.layoutDots);
        viewPager = findViewById(R.id.view_pager);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle((CharSequence) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupPager() {
        adapter = new ImageSliderPagerAdapter(this, portfolio.getImages());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new VerticalSliderPageListener(this));

        updateDots(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageHelper.show(this, "Vertical Slider");
        ViewUtils.setNavigationBarBlack(this);
        ViewUtils.setFullscreen(this, true);

        setContentView(R.layout.activity_vertical_slider);

        loadPortfolio();
        // loadPortfolio finishes without a portfolio, but finish() does not stop onCreate.
        if (isFinishing()) {
            return;
        }
        bindViews();
        setupContent();
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back and consumes the event by returning true.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
