/*
 * Full-screen automatic slideshow over the portfolio passed in the intent. onCreate loads the
 * portfolio, reads the repeat, info and timing settings from PreferenceStore, binds views and then
 * wires the pager, controls and timer in that order, since each later step uses views and values
 * set by the earlier ones. A java.util.Timer runs SlideShowTimerTask at the chosen interval, and
 * page changes refresh the title and description panel. Toggle switches, a seconds picker and a
 * pull-back gesture that fades and closes the screen make up the controls.
 */
package com.privoto.artportfolio.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.Image;
import com.bumptech.glide.Glide;
import app.model.summary.PortfolioSummary;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.alvitra.switchicon.SwitchIconView;
import com.privoto.artportfolio.app.MessageHelper;
import com.privoto.artportfolio.app.ResumeTrackingActivity;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.app.animation.ViewAnimations;
import com.privoto.artportfolio.app.animation.ViewUtils;
import com.privoto.artportfolio.app.customviews.FixedSpeedScroller;
import com.privoto.artportfolio.app.customviews.StackPageTransformer;
import com.privoto.artportfolio.app.customviews.ZoomableViewPager;
import com.privoto.artportfolio.pro.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

import ooo.oxo.library.widget.PullBackLayout;

public class SlideShowActivity extends ResumeTrackingActivity implements ViewPager.OnPageChangeListener, PullBackLayout.Callback {

    ZoomableViewPager viewPager;
    private PullBackLayout puller;

    PortfolioSummary portfolio;
    private SlideShowPagerAdapter adapter;
    private Toolbar toolbar;
    private LinearLayout sideBar;


    private RelativeLayout infoContainer;
    private RelativeLayout sliderContainer;

    private TextView title;
    private TextView description;

    /**
     * Bars start hidden here; toggleBars flips this flag and slides the side bar and toolbar in or
     * out to match.
     */
    private boolean barsVisible = false;
    SwitchIconView repeatSwitch;
    SwitchIconView descriptionSwitch;
    NumberPicker timePicker;

    boolean repeat;
    boolean showInfo;
    int transitionTime;
    private boolean showName;
    /**
     * Zero only for the first schedule, so the show starts at once; restartTimer raises it to
     * transitionTime once an earlier timer exists.
     */
    private int initialDelay = 0;

    int index = 0;

    Timer timer;



    /**
     * Builds the adapter over the image list, listens for page changes, sets the stacked page
     * transform and swaps in a fixed-speed scroller, then shows the first slide's text and starts
     * the timer.
     */
    private void setupPager() {
        adapter = new SlideShowPagerAdapter(this, portfolio.getImages());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(false,new StackPageTransformer());

        //Configuring the viewpager transition time
        try {
            // ViewPager keeps its scroller in a private field, so reflection replaces it with
            // FixedSpeedScroller; if the field cannot be found or set, the exception is swallowed
            // and the pager keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }

        // ViewPager does not report the initial page 0 to onPageSelected, so its info is shown
        // directly here.
        showSlideInfo(0);
        restartTimer();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden info panel also gives up its layout space.
     */
    final void updateInfoVisibility(){
        infoContainer.setVisibility(showInfo?View.VISIBLE:View.GONE);
    }



    private void showSlideInfo(int position) {
        String titleToDisplay = portfolio.getImages().get(position).getTitle().isEmpty() ? "" : portfolio.getImages().get(position).getTitle();

        title.setText(titleToDisplay);

        description.setText(portfolio.getImages().get(position).getDescription());
    }




    /**
     * One page per image: each page inflates view_slide_image and loads the image URL into its
     * PhotoView with Glide, and a tap on the image goes to SlideShowNavListener.
     */
    public class SlideShowPagerAdapter extends PagerAdapter {

        Context context;
        private List<Image> images;
        private LayoutInflater inflater;


        public SlideShowPagerAdapter(Context context, List<Image> images) {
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
            // Inflated with attachToRoot false so the page joins the container only once, through
            // the explicit addView below.
            view = inflater.inflate(R.layout.view_slide_image, container, false);

            PhotoView imageView = view.findViewById(R.id.imageView);
            Glide.with(getApplicationContext()).load(images.get(position).getUrl())
                    .into(imageView);

            imageView.setOnClickListener(new SlideShowNavListener(this));
            container.addView(view);
            // The inflated view doubles as the page key that isViewFromObject compares and
            // destroyItem removes.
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

    private void loadPortfolio() {
        // A missing extra finishes the activity, which onCreate then checks for.
        portfolio = getIntent().getParcelableExtra("id_portfolio_slides");
        if (portfolio == null) finish();
    }

    private void loadPreferences() {
        // Defaults when nothing is stored: repeat on, info shown, name hidden, 4000 ms between
        // slides.
        repeat = PreferenceStore.getBoolean("repeat", true);
        showInfo = PreferenceStore.getBoolean("show_info", true);
        showName = PreferenceStore.getBoolean("show_name", false);
        transitionTime = PreferenceStore.getInt("trans_time", 4000);
    }


    final void toggleBars() {
        if (barsVisible) {
            barsVisible = false;
            ViewAnimations.slideOutRight(sideBar);
            ViewAnimations.slideOutUp(toolbar);
        } else {
            barsVisible = true;
            // Both bars are made visible before their enter animations start; hiding leaves
            // visibility to the ViewAnimations slide-outs.
            sideBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

            ViewAnimations.onLayoutFadeIn(sideBar);
            ViewAnimations.slideInFromTop(toolbar);
        }

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupControls(){

        puller.setCallback(this);
        setupPager();
        updateInfoVisibility();

        repeatSwitch.setIconEnabled(repeat);
        descriptionSwitch.setIconEnabled(showInfo);
        // The picker works in whole seconds: 4000 ms shows 4, and any remainder below 1000 ms is
        // dropped.
        timePicker.setValue(transitionTime / 1000);

        //setupClicks
        repeatSwitch.setOnClickListener(new RepeatToggleListener(this));
        descriptionSwitch.setOnClickListener(new ShowInfoToggleListener(this));
        timePicker.setOnValueChangedListener(new TransitionTimeListener(this));


    }

    private void bindViews(){

        puller = findViewById(R.id.puller);
        toolbar = findViewById(R.id.toolbar);
        sideBar = findViewById(R.id.side_bar);
        viewPager = findViewById(R.id.view_pager);
        infoContainer = findViewById(R.id.container_info);
        title = findViewById(R.id.textViewTitle);
        description = findViewById(R.id.textViewDescription);
        sliderContainer = findViewById(R.id.container_activity_slider);
        descriptionSwitch = findViewById(R.id.switchDescription);
        repeatSwitch = findViewById(R.id.switchRepeat);
        timePicker = findViewById(R.id.time_picker);


    }

    /**
     * Replaces the running timer with a new one. The first call, from setupPager, finds no timer
     * and uses delay 0, so the first tick is immediate; later calls cancel the old timer and wait
     * a full period first, e.g. 4000 ms and then every 4000 ms.
     */
    final void restartTimer() {
        if (timer != null) {
            initialDelay = transitionTime;
            timer.cancel();
        }
        timer = new Timer();
        // Timer.schedule needs a positive period, so transitionTime must be above zero; a
        // cancelled Timer cannot be reused, hence the new instance.
        timer.schedule(new SlideShowTimerTask(this), initialDelay, transitionTime);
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
        // Fades the screen as the pull goes on: progress 0.3 gives alpha 0.7, and a full pull of 1
        // makes it transparent.
        sliderContainer.setAlpha(1 - progress);
    }

    @Override
    public void onPullStart() {
    }

    @Override
    public void onPullComplete() {
        // A completed pull closes the activity, running any shared-element return transition.
        supportFinishAfterTransition();
    }

    @Override
    public void onPullCancel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageHelper.show(this, "SlideShow");
        ViewUtils.setNavigationBarBlack(this);
        ViewUtils.setFullscreen(this, true);

        setContentView(R.layout.activity_slide_show);
        // Called ahead of loadPreferences, which reads through this store.
        PreferenceStore.init(this);
        loadPortfolio();
        // loadPortfolio finishes without a portfolio, but finish() does not stop onCreate.
        if (isFinishing()) {
            return;
        }
        loadPreferences();
        bindViews();
        setupToolbar();
        setupControls();
    }

    @Override
    protected void onDestroy() {
        // The timer's thread would keep turning pages of the closed screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back, and the event still goes on to the superclass.
        if (id == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
