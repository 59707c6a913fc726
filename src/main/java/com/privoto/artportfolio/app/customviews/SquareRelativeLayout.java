/*
 * RelativeLayout kept square by measuring it with its width spec in both directions; the four
 * constructors only forward to the matching RelativeLayout ones.
 */
package com.privoto.artportfolio.app.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by the width spec, so an EXACTLY 400 px width yields a 400
        // by 400 layout and the parent's height constraint is ignored.
        int width = widthMeasureSpec;
        int height = widthMeasureSpec;
        super.onMeasure(width, height);
    }
}
