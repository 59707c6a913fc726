/*
 * Stand-in for the SwitchIcon library's SwitchIconView (not served by the registries here),
 * written here from its callers: an icon that is on or off, animated through FractionUpdateListener.
 */
package com.github.alvitra.switchicon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon view that is on or off. Off is shown plainly: the icon is faded and struck through by a
 * diagonal dash. Switching animates the fraction from 0 (on) to 1 (off) or back.
 */
public class SwitchIconView extends AppCompatImageView {
    private static final long ANIMATION_DURATION = 300L;
    private static final float DISABLED_ALPHA = 0.5f;

    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private boolean enabled = true;
    /** 0 when on, 1 when off. */
    private float fraction = 0f;

    public SwitchIconView(Context context) {
        this(context, null);
    }

    public SwitchIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the theme's textColorPrimary is read here, and attrs goes to the superclass alone.
        // The library reads its own si_ attributes from the layout, such as tint colour, disabled
        // alpha and animation duration.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        dashPaint.setColor(a.getColor(0, 0xFFFFFFFF));
        a.recycle();
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public boolean isIconEnabled() {
        return enabled;
    }

    public void switchState() {
        switchState(true);
    }

    public void switchState(boolean animate) {
        setIconEnabled(!enabled, animate);
    }

    public void setIconEnabled(boolean enabled) {
        setIconEnabled(enabled, true);
    }

    public void setIconEnabled(boolean enabled, boolean animate) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        float target = enabled ? 0f : 1f;
        if (animator != null) animator.cancel();
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new FractionUpdateListener(this));
            animator.start();
        } else {
            setFraction(target);
        }
    }

    void setFraction(float fraction) {
        this.fraction = fraction;
        setImageAlpha(Math.round(255 * (1f - (1f - DISABLED_ALPHA) * fraction)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction <= 0f) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawLine(left, top, left + (right - left) * fraction, top + (bottom - top) * fraction, dashPaint);
    }
}
