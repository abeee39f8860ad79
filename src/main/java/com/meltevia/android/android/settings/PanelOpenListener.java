/*
 * Runs a panel's open hooks around an animated expand: onOpenStart when the animation begins and
 * onOpenEnd when it ends, the same order setExpanded uses without animation.
 */
package com.meltevia.android.android.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class PanelOpenListener extends AnimatorListenerAdapter {
    final SlidingPanelBase panel;

    PanelOpenListener(SlidingPanelBase panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        panel.onOpenStart();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        panel.onOpenEnd();
    }
}
