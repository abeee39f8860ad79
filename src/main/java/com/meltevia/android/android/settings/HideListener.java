/*
 * Ends a keyboard hide animation: it marks the container hidden, sets the keyboard view to GONE so
 * it takes no layout space, then runs the caller's end action if one was given.
 */
package com.meltevia.android.android.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideListener extends AnimatorListenerAdapter {
    final KeyboardContainer container;
    final Runnable endAction;

    HideListener(KeyboardContainer container, Runnable endAction) {
        this.container = container;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        container.visible = false;
        container.keyboardView.setVisibility(View.GONE);
        if (endAction != null) {
            endAction.run();
        }
    }
}
