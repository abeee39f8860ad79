/*
 * Runs a panel's close hooks around an animated collapse: onCloseStart when the animation begins
 * and onCloseEnd when it ends, the same order setCollapsed uses without animation.
 */
package com.meltevia.android.android.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class PanelCloseListener extends AnimatorListenerAdapter {
    final SlidingPanelBase panel;

    PanelCloseListener(SlidingPanelBase panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        panel.onCloseStart();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        panel.onCloseEnd();
    }
}
