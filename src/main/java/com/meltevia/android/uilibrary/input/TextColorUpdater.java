/*
 * On each frame of a color animation, sets the label's text color to the animated value, which
 * must be a boxed Integer from an ArgbEvaluator.
 */
package com.meltevia.android.uilibrary.input;

import android.animation.ValueAnimator;

final class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final MaterialInput.InputAnimator inputAnimator;

    TextColorUpdater(final MaterialInput.InputAnimator inputAnimator) {
        this.inputAnimator = inputAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        inputAnimator.getMaterialInput().label.setTextColor((Integer) animator.getAnimatedValue());
    }
}
