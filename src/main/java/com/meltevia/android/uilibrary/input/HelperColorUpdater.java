/*
 * On each frame of a color animation, sets the helper text's color to the animated value;
 * InputAnimator attaches it only while an error is set.
 */
package com.meltevia.android.uilibrary.input;

import android.animation.ValueAnimator;

final class HelperColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final MaterialInput.InputAnimator inputAnimator;

    HelperColorUpdater(final MaterialInput.InputAnimator inputAnimator) {
        this.inputAnimator = inputAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        inputAnimator.getMaterialInput().helperText.setTextColor((Integer) animation.getAnimatedValue());
    }
}
