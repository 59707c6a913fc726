/*
 * Bridges a ValueAnimator to SwitchIconView: on every frame the animator's current value goes to
 * setFraction, so the view redraws at that fraction.
 */
package com.github.alvitra.switchicon

import android.animation.ValueAnimator

/**
 * Passes each animated value to the [SwitchIconView].
 */
internal class FractionUpdateListener(
    private val switchIconView: SwitchIconView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val animationValue = animation.animatedValue as Float
        switchIconView.setFraction(animationValue)
    }
}
