/*
 * Stand-in for Alerter (com.tapadoo.alerter, not served by the registries here), written here
 * from its callers: the review banner of the home and portfolio screens and the size warning of
 * the create and edit screens.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A banner with a title and a text laid over the top of the activity's window. It goes away by
 * itself after its duration, or at a tap (after the click listener has run). Showing a new one
 * removes the one still shown.
 */
public class Alerter implements View.OnClickListener {
    private static final Object TAG = Alerter.class;

    private final Activity activity;
    private String title;
    private String text;
    private int backgroundColorRes;
    private long duration = 3000L;
    private View.OnClickListener onClickListener;
    private LinearLayout banner;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * show returns nothing and adds the banner at once, with no slide in or out. In the library,
     * show returns the Alert view and the banner animates in and out.
     */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag(TAG);
        if (old != null) decor.removeView(old);

        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        banner = new LinearLayout(activity);
        banner.setTag(TAG);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setPadding(pad, pad + statusBarHeight(), pad, pad);
        banner.setBackgroundColor(backgroundColorRes != 0
                ? ContextCompat.getColor(activity, backgroundColorRes) : Color.DKGRAY);
        if (title != null) banner.addView(line(title, 18, true));
        if (text != null) banner.addView(line(text, 14, false));
        banner.setClickable(true);
        banner.setOnClickListener(this);

        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        final LinearLayout shown = banner;
        shown.postDelayed(new Runnable() {
            @Override
            public void run() {
                remove(shown);
            }
        }, duration);
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) onClickListener.onClick(v);
        remove(banner);
    }

    private static void remove(View shown) {
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent != null) parent.removeView(shown);
    }

    private TextView line(String value, int sizeSp, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
