/*
 * Copies each int frame of a margin animator into bottomMargin of the layout params it was built
 * with, sets them back on the host view and requests a layout, so the panel's bottom edge follows
 * the animation.
 */
package com.meltevia.android.android;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * 根据底边距margin把View放在键盘上方
 */
final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimationHelper owner;
    final RelativeLayout.LayoutParams params;

    MarginUpdateListener(AnimationHelper owner, RelativeLayout.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int margin = (Integer) animation.getAnimatedValue();
        params.bottomMargin = margin;
        owner.host.getView().setLayoutParams(params);
        owner.host.getView().requestLayout();
    }
}
