/*
 * Runs when the height animator of the partial-height hide path starts: for an open panel it
 * anchors the view to its parent's bottom, zeroes bottomMargin and calls host.updateSize() before
 * the height and margin frames play.
 */
package com.meltevia.android.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

final class ShowStartListener extends AnimatorListenerAdapter {

    final AnimationHelper owner;

    ShowStartListener(AnimationHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (owner.host.opened) {
            View view = owner.host.getView();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = 0;
            view.setLayoutParams(params);
            owner.host.updateSize();
        }
    }
}
