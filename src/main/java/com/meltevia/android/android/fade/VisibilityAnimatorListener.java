/*
 * Animator listener that sets a view to a fixed visibility at one point of an animation: when it
 * starts if stage is 0, when it ends if stage is 1.
 */
package com.meltevia.android.android.fade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    private View view;
    private int visibility;
    // 0 applies the visibility when the animation starts, 1 when it ends
    private int stage;

    public VisibilityAnimatorListener(View view, int visibility, int stage) {
        this.view = view;
        this.visibility = visibility;
        this.stage = stage;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (stage == 0)
            view.setVisibility(visibility);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // With any stage other than 0 or 1 neither callback changes the view.
        if (stage == 1)
            view.setVisibility(visibility);
    }
}
