/*
 * Animator listener that sets the status bar colour of the owner's activity to each animated ARGB
 * value. It requires the owner's context to be an Activity; ToolbarBackListener uses it only on
 * Lollipop and later.
 */
package com.meltevia.android.gui.toolbar;

import android.animation.ValueAnimator;
import android.app.Activity;

final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {

    final ToolbarBackListener owner;

    StatusBarColorListener(ToolbarBackListener toolbarBackListener) {
        this.owner = toolbarBackListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((Activity) owner.getContext()).getWindow().setStatusBarColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
