/*
 * On each frame of an int animation, writes the value into the underline's layout-params height
 * and reassigns the params, which makes the underline re-lay out at the new thickness.
 */
package com.meltevia.android.uilibrary.input;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class LayoutHeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    final MaterialInput.InputAnimator inputAnimator;
    final ViewGroup.LayoutParams params;

    LayoutHeightUpdater(final MaterialInput.InputAnimator inputAnimator, final ViewGroup.LayoutParams params) {
        this.inputAnimator = inputAnimator;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        inputAnimator.getMaterialInput().underline.setLayoutParams(params);
    }
}
