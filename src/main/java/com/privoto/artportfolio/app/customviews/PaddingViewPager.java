package com.privoto.artportfolio.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.r.a.f_2;

public class PaddingViewPager extends f_2 {
    g_2 transformer;
    public PaddingViewPager(Context context) {
        super(context);
    }

    public PaddingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * After the base scroll callback runs, every child is repositioned through the stored
     * transformer, so transforms follow each scroll step.
     */
    protected void a(int i, float v, int i1) {
        super.a(i, v, i1);
        transformChildren(i, v, i1);
    }

    // The transformer is only kept here and applied in transformChildren, the pager itself never gets it
    public void a(boolean reverseDrawingOrder, g_2 transformer) {
        this.transformer = transformer;
    }

    /**
     * Position is the child's offset from the current scroll in page widths: left 1080, padding 0,
     * scrollX 0 and width 1080 give 1.0.
     */
    protected void transformChildren(int i, float v, int i1) {
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Without a transformer no child is moved.
        if(transformer==null) return;
        final int scrollX = getScrollX();
        final int childCount = getChildCount();
        for (int j = 0; j < childCount; j++) {
            final View child = getChildAt(j);
            final c_2 lp = (c_2) child.getLayoutParams();

            // Children with lp.a set are skipped and keep whatever transform they had.
            if (lp.a) continue;

            final float transformPos = (float) (child.getLeft() - getPaddingLeft() - scrollX)/ width;

           transformer.a(child,transformPos);
        }

    }


}
