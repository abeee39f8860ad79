/*
 * Static helpers that build 300 ms alpha animators which also toggle a view's visibility: fade-in
 * shows the view at the start, fade-out hides it with GONE at the end.
 */
package com.meltevia.android.android.fade;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ColorScheme {
    public static Animator fadeIn(View view, float alpha) {
        Animator animator = alphaAnimator(view, 0.0F, alpha);
        // Applied at the start so the view is shown while it fades in.
        animator.addListener(new VisibilityAnimatorListener(view, View.VISIBLE, 0));
        animator.setDuration(300L);
        return animator;
    }

    private static Animator alphaAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
    }

    public static Animator fadeOut(View view) {
        Animator animator = alphaAnimator(view, 1.0F, 0.0F);
        // Hiding waits until the animation ends so the fade stays visible while it runs.
        animator.addListener(new VisibilityAnimatorListener(view, View.GONE, 1));
        animator.setDuration(300L);
        return animator;
    }
}
