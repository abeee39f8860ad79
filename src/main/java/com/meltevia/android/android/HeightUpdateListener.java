/*
 * Applies each int frame of a height animator to the layout params it was built with and sets them
 * back on the host view, then calls requestLayout so the new height is measured and laid out.
 */
package com.meltevia.android.android;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

final class HeightUpdateListener
        implements ValueAnimator.AnimatorUpdateListener
{
    final AnimationHelper owner;
    final RelativeLayout.LayoutParams params;

    HeightUpdateListener(AnimationHelper owner, RelativeLayout.LayoutParams params)
    {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        int height = ((Integer)animation.getAnimatedValue()).intValue();
        params.height = height;
        owner.host.getView().setLayoutParams(params);
        owner.host.getView().requestLayout();
    }
}
