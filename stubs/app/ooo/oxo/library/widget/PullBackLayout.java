/*
 * Stand-in for PullBackLayout (ooo.oxo.library.widget, not served by the registries here),
 * written here from its callers: a layout whose content is pulled up or down to close a screen.
 */
package ooo.oxo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets its content be dragged vertically. The callback hears when a pull starts, its progress
 * (0 at rest, 1 a whole height away), and at release either a completion (past a sixth of the
 * height, or flung) or a cancel, after which the content settles back.
 */
public class PullBackLayout extends FrameLayout {
    private static final float COMPLETE_THRESHOLD = 1f / 6f;

    private final ViewDragHelper dragger;
    private final int minimumFlingVelocity;
    private Callback callback;
    private boolean pulling;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragger = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
        minimumFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragger.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragger.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
            if (callback == null || getHeight() == 0) return;
            if (!pulling && dragger.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                pulling = true;
                callback.onPullStart();
            }
            callback.onPull(Math.min(1f, Math.abs(top) / (float) getHeight()));
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            if (!pulling) {
                dragger.settleCapturedViewAt(0, 0);
                invalidate();
                return;
            }
            pulling = false;
            if (Math.abs(child.getTop()) > getHeight() * COMPLETE_THRESHOLD
                    || Math.abs(yvel) > minimumFlingVelocity * 8) {
                if (callback != null) callback.onPullComplete();
            } else {
                if (callback != null) callback.onPullCancel();
                dragger.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }

    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }
}
