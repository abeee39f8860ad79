/*
 * When an animator set finishes, makes the owning MaterialInput's inner input visible or
 * invisible, as chosen by the flag given at construction; the label move that precedes this is
 * built in InputAnimator.
 */
package com.meltevia.android.uilibrary.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {

    final MaterialInput.InputAnimator inputAnimator;
    final boolean showInput;

    AnimationEndListener(final MaterialInput.InputAnimator inputAnimator, final boolean showInput) {
        this.inputAnimator = inputAnimator;
        this.showInput = showInput;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (showInput) inputAnimator.getMaterialInput().showInput();
        else inputAnimator.getMaterialInput().hideInput();
    }
}
