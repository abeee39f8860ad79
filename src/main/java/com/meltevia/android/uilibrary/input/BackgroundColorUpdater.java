/*
 * On each frame of a color animation, sets the underline's background to the animated value; the
 * animator must use an ArgbEvaluator so that value is a boxed Integer color.
 */
package com.meltevia.android.uilibrary.input;

import android.animation.ValueAnimator;

final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final MaterialInput.InputAnimator inputAnimator;

    BackgroundColorUpdater(final MaterialInput.InputAnimator inputAnimator) {
        this.inputAnimator = inputAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        inputAnimator.getMaterialInput().underline.setBackgroundColor((Integer) animator.getAnimatedValue());
    }
}
