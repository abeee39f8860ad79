/*
 * Runs at the end of the full-height show animation: an open, unlocked panel is resized to
 * computeVisibleHeight() with the rounded bottomOffset as its bottom margin, and heightListener is
 * told how far the panel reaches. Listeners leave the animator afterward whether or not the panel
 * is open.
 */
package com.meltevia.android.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

final class HideEndListener extends AnimatorListenerAdapter
{
    final AnimationHelper owner;
    final ValueAnimator animator;

    HideEndListener(AnimationHelper owner, ValueAnimator animator)
    {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        if (owner.host.opened)
        {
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
                // Example: unlocked, visible height 500, bottomOffset 356.5 and shadowHeight 8
                // report (int)848.5 = 848; a locked panel reports its current view height; without
                // reportsPanelHeight() only (int)bottomOffset is sent.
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
        // Detaches this and every other listener from the animator.
        animator.removeAllListeners();
    }
}
