/*
 * Builds the animators that slide a SlidingPanelBase host's view with the keyboard and adds them
 * to a caller's AnimatorSet.Builder so they play together. Each animator writes its int value into
 * the view's RelativeLayout.LayoutParams over 200 ms, height through HeightUpdateListener and
 * bottomMargin through MarginUpdateListener. Start and end listeners set the final layout and
 * report a height through heightListener. The size fields are filled by a subclass such as
 * KeyboardAnimationHelper, host must be set before any method runs, and both add methods do
 * nothing while host.opened is false.
 */
package com.meltevia.android.android;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.meltevia.android.android.settings.KeyboardContainer;
import com.meltevia.android.android.settings.SlidingPanelBase;

public class AnimationHelper
        implements KeyboardContainer.AnimationParticipant, KeyboardContainer.TouchHandler
{
    public SlidingPanelBase host;
    int minHeight;
    float bottomOffset;
    float keyboardHeight;
    float topBarHeight;
    /**
     * Distance taken off layoutHeight when the panel sits above the keyboard; see
     * computeVisibleHeight().
     */
    int offset;
    public HeightListener heightListener;//Callback

    /**
     * 开启动画
     */
    @Override
    public final void addShowAnimation(AnimatorSet.Builder builder, float marginHeight)
    {
        if (!host.opened) {
            return;
        }
        ValueAnimator animator;
        if (host.getKeyboardState().usesFullHeight())
        {
            // Full-height keyboards only move the bottom margin from 0 to marginHeight; the
            // one-value animator has no update listener and just carries HideEndListener.
            int start = 0;
            animator = ValueAnimator.ofInt(start);
            animator.addListener(new HideEndListener(this, animator));
            builder.with(animator);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)host.getView().getLayoutParams();

            int end = (int)marginHeight;
            builder.with(createMarginAnimator(params, start, end));
        }
        else
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)host.getView().getLayoutParams();
            //MarginAnimator
            int start = 0;
            int end = (int)marginHeight;
            animator = createMarginAnimator(layoutParams, start, end);

            animator.addListener(new ShowEndListener(this, animator));
            builder.with(animator);

            //HeightAnimator
            start = host.getView().getHeight();
            // Example: current height 800 and marginHeight 300 give a target of 500 when locked;
            // unlocked, the target comes from computeVisibleHeight().
            if (host.isLocked) {
                end = (int)(start - marginHeight);
            } else {
                end = computeVisibleHeight();
            }
            builder.with(createHeightAnimator(layoutParams, start, end));
        }
    }

    /**
     * 关闭动画
     */
    @Override
    public final void addHideAnimation(AnimatorSet.Builder builder, float marginHeight)
    {
        if (!host.opened) {
            return;
        }
        ValueAnimator animator;
        if (host.getKeyboardState().usesFullHeight())
        {
            // Margin animates from marginHeight back to 0; the companion animator only fires
            // HideStartListener when the set starts.
            int start = 0;
            animator = ValueAnimator.ofInt(start);
            animator.addListener(new HideStartListener(this));
            builder.with(createMarginAnimator((RelativeLayout.LayoutParams)host.getView().getLayoutParams(), (int)marginHeight, start));
            builder.with(animator);
            return;
        }
        else
        {
            RelativeLayout.LayoutParams layoutParams;
            // Example: minHeight 200 and toolbar 56 give base 256; with layoutHeight 1000,
            // marginHeight 600 (856) takes this branch and grows the height from 1000 minus offset
            // to 1000, while 800 (1056) falls through and grows it from 256.
            if (marginHeight + getBaseHeight() <= host.layoutHeight)
            {
                int start = (int)(host.layoutHeight - offset),
                        end = (int)host.layoutHeight;
                layoutParams = (RelativeLayout.LayoutParams)host.getView().getLayoutParams();
                animator = createHeightAnimator(layoutParams, start, end);

                animator.addListener(new ShowStartListener(this));
                builder.with(animator);

                start = (int)bottomOffset;
                end = 0;
                builder.with(createMarginAnimator(layoutParams, start, end));//bottomMargin
                return;
            }

            int start = getBaseHeight();//Math.round(host.toolbarHeight) + minHeight
            int end = (int)host.layoutHeight;
            layoutParams = (RelativeLayout.LayoutParams)host.getView().getLayoutParams();
            animator = createHeightAnimator(layoutParams, start, end);

            animator.addListener(new ShowStartListener(this));
            builder.with(animator);

            start = (int)bottomOffset;
            end = 0;
            builder.with(createMarginAnimator(layoutParams, start, end));
        }
    }

    @Override
    public final boolean handleTouch(int rawX, int rawY)
    {
        // Only an opened panel with a view can claim the touch: true when the raw screen point
        // lies inside the view's global visible rectangle.
        if ((host.getView() == null) || (!host.opened)) {
            return false;
        }
        Rect rect = new Rect();
        host.getView().getGlobalVisibleRect(rect);

        //如果矩形里有此点返回true
        if (rect.contains(rawX, rawY))
        {
        }
        else return false;
        return true;
    }

    /**
     * toolbarHeight is rounded before adding, e.g. 200 + 55.6 gives 256.
     */
    private int getBaseHeight()
    {
        return minHeight + Math.round(host.toolbarHeight);
    }

    /**
     *  设置高度的动画
     */
    private ValueAnimator createHeightAnimator(RelativeLayout.LayoutParams params, int start, int end)
    {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(200L);
        animator.addUpdateListener(new HeightUpdateListener(this, params));
        return animator;
    }

    /**
     * 设置bottomMargin的动画
     */
    private ValueAnimator createMarginAnimator(RelativeLayout.LayoutParams params, int startHeight, int margin)
    {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, margin);
        animator.setDuration(200L);
        animator.addUpdateListener(new MarginUpdateListener(this, params));
        return animator;
    }

    /**
     * Example with base 256 and offset 500: layoutHeight 1000 gives 756 <= 1000, so 500;
     * layoutHeight 700 gives 256, unless the keyboard uses full height, which always picks
     * layoutHeight minus offset (200).
     */
    final int computeVisibleHeight()
    {
        int baseHeight = getBaseHeight();
        float layoutHeight = host.layoutHeight;

        if ((baseHeight + offset <= layoutHeight) || (host.getKeyboardState().usesFullHeight())) {
            return (int)layoutHeight - offset;
        }
        return baseHeight;
    }

    //在ShowEndListener监听键盘底部边距变化
    public static abstract interface HeightListener
    {
        /**
         * Receives the distance the end listeners compute, already truncated to an int.
         */
        public abstract void onHeightChanged(float margin);
    }
}
