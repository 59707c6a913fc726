/*
 * Swipeable viewer that opens at the index sent in the intent and lets the user edit the current
 * image's text. onCreate reads the portfolio and start index, binds views and sets up the toolbar,
 * then builds the pager and its listeners. Each page change flips in the new title through an
 * animator and shows or hides the description. After EditImageDialog saves, onImageSaved reads the
 * image back from AppDataBase, copies its text into the in-memory list and rebuilds the pager on
 * the same page.
 */
package com.privoto.artportfolio.ui.activities;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.Image;
import com.bumptech.glide.Glide;
import app.model.summary.PortfolioSummary;
import com.core.app.ui.editname.EditImageDialog;
import com.github.chrisbanes.photoview.PhotoView;
import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.ResumeTrackingActivity;
import com.privoto.artportfolio.app.animation.ViewAnimations;
import com.privoto.artportfolio.app.animation.ViewUtils;
import com.privoto.artportfolio.app.customviews.ZoomableViewPager;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.pro.R;

import java.util.List;

import ooo.oxo.library.widget.PullBackLayout;

/**
 * Pager over a portfolio's images that opens at a given image. The title and description follow
 * the current page and can be edited through EditImageDialog.
 */
public class SliderImageActivity extends ResumeTrackingActivity implements EditImageDialog.Listener, ViewPager.OnPageChangeListener, PullBackLayout.Callback {


    private PullBackLayout puller;
    private Toolbar toolbar;
    private ZoomableViewPager viewPager;
    private SliderImagePagerAdapter adapter;
    private PortfolioSummary portfolio;

    private ImageView editButton;

    private RelativeLayout infoContainer;
    private RelativeLayout sliderContainer;

    TextView title;
    private TextView description;

    private int startIndex;
    /**
     * Bars start shown here; toggleBars hides them by sliding the info panel down and the toolbar
     * up, and shows them by making both visible before animating them back in.
     */
    private boolean barsVisible = true;


    /**
     * Loads the card_flip_in animator and starts it on the view; the new text goes to
     * CardFlipAnimatorListener along with the view instead of being set here.
     */
    private void animateText(TextView view, String desc) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.card_flip_in);
        set.setTarget(view);
        set.start();
        set.addListener(new CardFlipAnimatorListener(this, desc, view));
    }

    /**
     * An empty title is replaced with the label_no_title string, and an empty description hides
     * its view with GONE; e.g. title "" and description "Oil" show the placeholder title and
     * "Oil".
     */
    private void showSlideInfo(int position) {
        String titleToDisplay = portfolio.getImages().get(position).getTitle().isEmpty() ? getString(R.string.label_no_title) : portfolio.getImages().get(position).getTitle();
        animateText(title, titleToDisplay);
        boolean showDescription = !portfolio.getImages().get(position).getDescription().isEmpty();
        description.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        if (showDescription) {
            description.setText(portfolio.getImages().get(position).getDescription());
        }
    }

    /**
     * Both extras are required: without the portfolio, or with an index left at the -1 default,
     * the activity finishes, and onCreate stops after checking isFinishing.
     */
    private void loadIntentData() {
        portfolio = getIntent().getParcelableExtra("portfolio_to_show");
        if (portfolio == null) finish();
        startIndex = getIntent().getIntExtra("id_image_to_show", -1);
        if (startIndex == -1) finish();
    }

    final void toggleBars() {
        if (barsVisible) {
            barsVisible = false;
            ViewAnimations.slideOutDown(infoContainer);
            ViewAnimations.slideOutUp(toolbar);
        } else {
            barsVisible = true;
            infoContainer.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            ViewAnimations.onLayoutSlideFromBottom(infoContainer);
            ViewAnimations.slideInFromTop(toolbar);
        }

    }


    @Override
    public void onBackPressed() {
        // Clearing the pending transition before super keeps the screen from animating out on
        // back.
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupListeners() {
        // setupPager runs before the page listener is added, so setCurrentItem(startIndex) never
        // reaches onPageSelected; setupPager therefore shows that page's info itself.
        puller.setCallback(this);
        setupPager();
        viewPager.addOnPageChangeListener(this);

        editButton.setOnClickListener(new SliderEditClickListener(this));
        title.setOnClickListener(new SliderTitleClickListener(this));
        description.setOnClickListener(new SliderDescriptionClickListener(this));
    }

    private void bindViews() {
        puller = findViewById(R.id.puller);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        editButton = findViewById(R.id.edit_btn);
        infoContainer = findViewById(R.id.container_info);
        title = findViewById(R.id.textViewTitle);
        description = findViewById(R.id.textViewDescription);
        sliderContainer = findViewById(R.id.container_activity_slider);
    }

    /**
     * startIndex must lie within the image list, since showSlideInfo indexes it directly.
     */
    private void setupPager() {
        adapter = new SliderImagePagerAdapter(this, portfolio.getImages());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startIndex);
        showSlideInfo(startIndex);
    }

    /**
     * Edits the image on the current page; onImageSaved writes the result back to the same
     * position, so the page must not change while the dialog is open. The transparent window
     * background lets the dialog's own layout shape show.
     */
    final void openEditDialog() {
        Dialog editImageDialog = new EditImageDialog(this, portfolio.getImages().get(viewPager.getCurrentItem()));
        editImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editImageDialog.show();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showSlideInfo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPull(float progress) {
        sliderContainer.setAlpha(1 - progress);
    }

    @Override
    public void onPullStart() {
    }

    @Override
    public void onPullComplete() {
        supportFinishAfterTransition();
    }

    @Override
    public void onPullCancel() {
    }

    @Override
    public void onImageSaved(int imageId) {
        // Looks the saved image up by id and copies its title and description only when exactly
        // one row comes back; zero or several rows leave the list unchanged, but the pager is
        // rebuilt either way.
        List<Image> imageList = AppDataBase.getInstance(this).portfolioDao().getImagesById(imageId);
        if (imageList.size() == 1) {
            portfolio.getImages().get(viewPager.getCurrentItem()).setTitle(imageList.get(0).getTitle());
            portfolio.getImages().get(viewPager.getCurrentItem()).setDescription(imageList.get(0).getDescription());
        }
        // setupPager builds a new adapter and returns to this page, so showSlideInfo displays the
        // changed text.
        startIndex = viewPager.getCurrentItem();

        setupPager();

        AppDataBase.clearInstance();

    }

    /**
     * Each image gets a page inflated from view_slide_image, Glide loads its URL into the
     * PhotoView with the application context, and a tap goes to SliderImageClickListener.
     */
    public class SliderImagePagerAdapter extends PagerAdapter {

        Context context;
        private List<Image> images;
        private LayoutInflater inflater;


        public SliderImagePagerAdapter(Context context, List<Image> images) {
            this.context = context;
            this.images = images;
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            view = inflater.inflate(R.layout.view_slide_image, container, false);

            PhotoView imageView = view.findViewById(R.id.imageView);
            Glide.with(getApplicationContext()).load(images.get(position).getUrl())
                    .into(imageView);

            imageView.setOnClickListener(new SliderImageClickListener(this));
            container.addView(view);
            // The returned view is the key that isViewFromObject compares and destroyItem removes.
            return view;

        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view.equals(object);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageHelper.show(this, "Slider");
        ViewUtils.setNavigationBarBlack(this);
        ViewUtils.setFullscreen(this, true);
        // Turns off the enter animation, matching onBackPressed, which turns off the exit one.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_slider_image);
        loadIntentData();
        // loadIntentData finishes without the portfolio or the index, but finish() does not stop
        // onCreate.
        if (isFinishing()) {
            return;
        }
        bindViews();
        setupToolbar();
        setupListeners();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, and the event is still passed on to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
