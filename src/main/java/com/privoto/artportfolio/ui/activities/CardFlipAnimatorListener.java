/*
 * Animator listener for a card flip on SliderImageActivity: when the animation it listens to ends,
 * it sets the stored text on the activity's title and plays the card_flip_out animator on the
 * given text view.
 */
package com.privoto.artportfolio.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.widget.TextView;

import com.privoto.artportfolio.pro.R;

class CardFlipAnimatorListener implements Animator.AnimatorListener {
    final SliderImageActivity activity;
    final String text;
    final TextView textView ;

    CardFlipAnimatorListener(SliderImageActivity activity, String text, TextView textView) {
        this.activity = activity;
        this.text = text;
        this.textView = textView;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        activity.title.setText(text);
        // A new AnimatorSet is inflated at each end, so repeated flips never share animator state.
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(activity,
                R.animator.card_flip_out);
        set.setTarget(textView);
        set.start();
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStart(Animator animation) {
    }
}
