/*
 * Ends the margin animator of the partial-height show path: for an open, unlocked panel it sets
 * height to computeVisibleHeight() and bottomMargin to the rounded bottomOffset, then passes
 * heightListener the panel's reach. Listeners on that animator are removed at the end in every
 * case.
 */
package com.meltevia.android.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

final class ShowEndListener extends AnimatorListenerAdapter
{
    final AnimationHelper owner;
    final ValueAnimator animator;

    ShowEndListener(AnimationHelper owner, ValueAnimator animator)
    {
        this.owner = owner;
        this.animator = animator;
    }

    /**
     * Animator动画的监听器：其它方法忽略，只实现结束方法
     * @param animation
     */
    @Override
    public final void onAnimationEnd(Animator animation)
    {
        if (owner.host.opened)
        {
            // A locked panel keeps the height its height animator gave it.
            if (!owner.host.isLocked)
            {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)owner.host.getView().getLayoutParams();
                params.height = owner.computeVisibleHeight();
                params.bottomMargin = Math.round(owner.bottomOffset);
                owner.host.getView().setLayoutParams(params);
            }
            AnimationHelper.HeightListener listener = owner.heightListener;

            if (listener != null)
            {
                int margin;
                // Example: locked with view height 420 reports 420; unlocked with visible height
                // 500, bottomOffset 357.0 and shadowHeight 6 reports 851; when
                // reportsPanelHeight() is false only (int)bottomOffset is sent.
                if (owner.host.getKeyboardState().reportsPanelHeight())
                {
                    if (owner.host.isLocked)
                    {
                        margin = owner.host.getView().getHeight();
                    }
                    else
                    {
                        margin = (int)(owner.computeVisibleHeight() + owner.bottomOffset - owner.host.shadowHeight);
                    }
                }
                else
                {
                    margin = (int)owner.bottomOffset;
                }
                listener.onHeightChanged(margin);
            }
        }
        animator.removeAllListeners();
    }
}
