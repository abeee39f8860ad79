/*
 * When the full-height hide sequence starts and the panel is still open, pins the host view to its
 * parent's bottom with a zero bottom margin and calls host.updateSize().
 */
package com.meltevia.android.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

final class HideStartListener extends AnimatorListenerAdapter {

    final AnimationHelper owner;

    HideStartListener(AnimationHelper owner) {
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
