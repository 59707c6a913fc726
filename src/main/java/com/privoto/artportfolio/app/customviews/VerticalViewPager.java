/*
 * Vertical ViewPager: touch coordinates are swapped between axes before the base pager handles
 * them, so vertical drags drive its horizontal paging, and a page transformer replaces the
 * horizontal slide with a vertical one. Overscroll effects are off.
 */
package com.privoto.artportfolio.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.privoto.artportfolio.pro.R;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        initPager();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPager();
    }

    private MotionEvent swapAxes(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Maps each coordinate proportionally onto the other axis, e.g. in a 500 by 1000 view a
        // touch at (100, 800) becomes (400, 200).
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    private void initPager() {
        setPageTransformer(true, new VerticalViewPager.VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapAxes(event));
        // The second swap undoes the first, because the event is changed in place, so the event
        // leaves this method unswapped.
        swapAxes(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapAxes(event));
    }

    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Each page needs an imageView child, which moves a third of its own height opposite
            // the page, e.g. position 0.5 with a 600 px image gives -100.
            ImageView image = page.findViewById(R.id.imageView);
            final float height = image.getHeight();

            if (position < -1) {
                page.setAlpha(0);

            } else if (position <= 1) {
                page.setAlpha(1);
                final float width = page.getWidth();
                page.setTranslationX(width * -position);
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
                image.setTranslationY(-position*height /3);

            } else {
                page.setAlpha(0);
            }

        }

    }

}
