/*
 * Marks the keyboard container visible and shows its view as soon as a show animation starts, so
 * the slide and fade-in can be seen; nothing is done when it ends.
 */
package com.meltevia.android.android.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowListener extends AnimatorListenerAdapter {
    final KeyboardContainer container;

    ShowListener(KeyboardContainer container) {
        this.container = container;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        container.visible = true;
        container.keyboardView.setVisibility(View.VISIBLE);
    }
}
