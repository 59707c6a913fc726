/*
 * Static view-animation helpers. Slide-outs, fade-outs and scale-outs attach a HideAfter listener
 * that sets the view GONE when the animation ends, while fade-ins and scale-ins make the view
 * VISIBLE first. The onLayout, slideInFromTop and revealOnLayout helpers only attach layout-change
 * listeners, deferring the animation until the view is laid out; circularRevealOut shrinks a
 * reveal circle and gives the end view and activity to a RevealEndListener.
 */
package com.privoto.artportfolio.app.animation;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimations {
    /**
     * Moves down by the current height, e.g. 200 px for a 200 px view, over 200 ms; a view not yet
     * laid out has height 0 and is hidden without moving.
     */
    public static void slideOutDown(final View view) {
        Animation slideOutAnimation =
                new TranslateAnimation(
                        0, 0,              // No horizontal movement
                        0, view.getHeight() // Vertical movement
                );
        slideOutAnimation.setDuration(200);
        slideOutAnimation.setInterpolator(new AccelerateInterpolator());

        // Set visibility to gone after the animation ends
        slideOutAnimation.setAnimationListener(new HideAfterSlideDown(view));

        // Start the animation
        view.startAnimation(slideOutAnimation);
    }

    /**
     * The reveal waits for the next layout so the view's size is known when the radius is
     * computed.
     */
    public static void revealOnLayout(View view, int revealOrigin, int duration) {
        view.addOnLayoutChangeListener(new CircularRevealListener(revealOrigin, duration));
    }

    public static void circularRevealOut(View view, int revealOrigin, int duration, Activity activity, View endView) {
        // The view's diagonal: 300 by 400 gives 500, the distance to the farthest corner from a
        // corner origin such as code 1, so the circle starts covering the whole view.
        final int radius = (int) Math.hypot(view.getWidth(), view.getHeight());

        int cx;
        int cy;

        // Centre of the reveal circle, picked by the origin code
        switch (revealOrigin) {
            case 3:
                cx = view.getWidth() / 2;
                cy = 0;
                break;
            case 1:
                cx = view.getWidth();
                cy = 0;
                break;
            case 0:
                cx = view.getWidth() / 2;
                cy = view.getHeight();
                break;
            case 4:
                cx = 0;
                cy = view.getHeight();
                break;
            default:
                cx = view.getWidth() / 2;
                cy = view.getHeight() / 2;
        }

        // Shrinks from the full radius to 0, the reverse of revealOnLayout, slowing toward the
        // end.
        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0);
        anim.setInterpolator(new DecelerateInterpolator());

        anim.addListener(new RevealEndListener(endView, activity));

        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Like slideOutDown, but moves right by the view's width.
     */
    public static void slideOutRight(final View view) {
        Animation slideOutAnimation =
                new TranslateAnimation(
                        0, view.getWidth(), // Horizontal translation
                        0, 0                 // No vertical movement
                );
        slideOutAnimation.setDuration(200);
        slideOutAnimation.setInterpolator(new AccelerateInterpolator());

        // Set visibility to gone after the animation ends
        slideOutAnimation.setAnimationListener(new HideAfterSlideRight(view));

        // Start the animation
        view.startAnimation(slideOutAnimation);
    }

    /**
     * Any visibility other than VISIBLE fades out and then hides the view.
     */
    public static void fadeInOrOut(final View view, final int visibility, int duration) {
        AlphaAnimation fadeAnimation;

        // VISIBLE fades the view in, any other visibility fades it out
        if (visibility == View.VISIBLE) {
            // Made visible first, as a GONE view would not draw the fade.
            view.setVisibility(View.VISIBLE);
            fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setDuration(duration);
        }
        else {
            // The requested value itself is never applied: INVISIBLE and GONE both end as GONE
            // through HideAfterFadeOut.
            fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeAnimation.setDuration(duration);
            fadeAnimation.setAnimationListener(new HideAfterFadeOut(view));
        }
        view.startAnimation(fadeAnimation);
    }

    /**
     * Moves up by the height, e.g. -200 px for a 200 px view.
     */
    public static void slideOutUp(final View view) {
        Animation slideOutAnimation =
                new TranslateAnimation(
                        0, 0,                  // No horizontal movement
                        0, -view.getHeight()   // Translate upwards
                );
        slideOutAnimation.setDuration(200);
        slideOutAnimation.setInterpolator(new AccelerateInterpolator());

        // Set visibility to gone after the animation ends
        slideOutAnimation.setAnimationListener(new HideAfterSlideUp(view));

        // Start the animation
        view.startAnimation(slideOutAnimation);
    }

    public static void scaleInOrOut(final View view, final int visibility, int duration) {
        ScaleAnimation scAnimation;

        // VISIBLE scales the view in, any other visibility scales it out
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            // Pivot is the centre of the bottom edge, so the view grows up and outward from there,
            // from 10% to full size.
            scAnimation = new ScaleAnimation(
                    0.1f, 1,
                    0.1f, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f
            );
            scAnimation.setDuration(duration);
        }
        else {
            // Shrinks to nothing toward the same bottom-centre pivot.
            scAnimation = new ScaleAnimation(
                    1, 0,
                    1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f
            );
            scAnimation.setDuration(duration);
            scAnimation.setAnimationListener(new HideAfterScaleOut(view));
        }
        view.startAnimation(scAnimation);
    }

    public static void onLayoutSlideFromBottom(final View view) {
        view.addOnLayoutChangeListener(new LayoutSlideInListener(view));
    }

    public static void onLayoutFadeIn(final View view) {
        view.addOnLayoutChangeListener(new LayoutFadeInListener(view));
    }

    public static void slideInFromTop(final View view) {
        // SlideInOnLayoutListener slides the view in from one height above once it is next laid
        // out.
        view.addOnLayoutChangeListener(new SlideInOnLayoutListener(view));
    }
}
