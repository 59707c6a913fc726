/*
 * ViewPager that transforms its pages itself on each scroll callback, measuring each page's offset
 * against the width left after left and right padding.
 */
package com.privoto.artportfolio.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PaddingViewPager extends ViewPager {
    PageTransformer transformer;
    public PaddingViewPager(Context context) {
        super(context);
    }

    public PaddingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    protected void onPageScrolled(int i, float v, int i1) {
        super.onPageScrolled(i, v, i1);
        // Runs after super so getScrollX already reflects this scroll step; transformChildren does
        // not use the three arguments.
        transformChildren(i, v, i1);
    }

    // The transformer is only kept here and applied in transformChildren, the pager itself never gets it
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
    }

    protected void transformChildren(int i, float v, int i1) {
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if(transformer==null) return;
        final int scrollX = getScrollX();
        final int childCount = getChildCount();
        for (int j = 0; j < childCount; j++) {
            final View child = getChildAt(j);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // Decor children are skipped and keep whatever transform they had.
            if (lp.isDecor) continue;

            // Offset in page widths from the padded left edge, e.g. content width 900 (1000 minus
            // 50 and 50 padding), left 950 and scrollX 0 give (950-50-0)/900 = 1.0, one page to
            // the right.
            final float transformPos = (float) (child.getLeft() - getPaddingLeft() - scrollX)/ width;

           transformer.transformPage(child,transformPos);
        }

    }


}
