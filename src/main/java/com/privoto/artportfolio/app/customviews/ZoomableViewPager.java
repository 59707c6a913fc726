/*
 * ViewPager subclass whose only change is wrapping both touch entry points in a try/catch for
 * IllegalArgumentException; any other exception still propagates. The two constructors cover
 * creation from code and inflation from XML.
 */
package com.privoto.artportfolio.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the slider and the slideshow. Its pages hold zoomable pictures whose multi-touch
 * gestures can leave the pager with a pointer index that is no longer in the event; ViewPager then
 * throws IllegalArgumentException ("pointerIndex out of range"). Such an event is dropped here.
 */
public class ZoomableViewPager extends ViewPager {

    public ZoomableViewPager(Context context) {
        super(context);
    }

    public ZoomableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // false means the pager does not intercept, so the child keeps the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // false reports the event as unhandled, and the pager takes no action on it.
            return false;
        }
    }
}
