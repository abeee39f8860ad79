/*
 * Positions a panel view and slides it between open, at translation (0,0), and a saved collapsed
 * offset. computeLayout measures the display: in portrait it sizes a bottom panel and lets the
 * subclass choose the collapsed offset, and in landscape it sizes a side panel hidden to the left.
 * updateSize applies the stored layout size. setExpanded and setCollapsed either move the view at
 * once, calling the open or close hooks around the move, or build an animator whose listeners call
 * them. Only one animator is kept, and a new one cancels the old one after removing its listeners.
 */
package com.meltevia.android.android.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppA;
import com.meltevia.android.monitor.ButtonState;

public abstract class SlidingPanelBase {
    protected MainFragment panelFragment;
    public float translationX;
    public float translationY;
    /**
     * Size fields may hold MATCH_PARENT (−1) as a marker instead of pixels; updateSize passes it
     * through unchanged after rounding.
     */
    int maxHeight;
    int minHeight;
    protected float actionBarHeight;
    float visibleWidth;
    float shadowWidth;
    int maxWidth;
    public float shadowHeight;
    float visibleHeight;
    public boolean opened;
    public float toolbarHeight;
    public boolean isLocked;
    public AnimatorSet animator;
    protected AppA app;
    protected ButtonState keyboardState;
    public float layoutHeight;
    private float layoutWidth;
    protected WindowManager windowManager;

    public abstract View getView();

    final void computeLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        if (keyboardState.isPortrait()) {
            // Portrait example: a height of 1920 px, an action bar of 112 and maxHeight 800 give
            // min(960 − 112, 800) = 800, plus a toolbar of 112 = 912; the layout adds shadowHeight
            // unless the panel is locked.
            visibleHeight = Math.min(metrics.heightPixels / 2f - actionBarHeight, maxHeight);
            visibleHeight = visibleHeight + toolbarHeight;
            layoutHeight = isLocked ? LayoutParams.MATCH_PARENT : visibleHeight + shadowHeight;
            visibleWidth = LayoutParams.MATCH_PARENT;
            layoutWidth = LayoutParams.MATCH_PARENT;
            layoutForKeyboard();
        } else {
            layoutForWidth(metrics);
        }
    }

    protected void layoutForWidth(DisplayMetrics metrics) {
        // Landscape example: a width of 1920 px and maxWidth 600 give 600; with a shadow of 20 the
        // layout is 620, and the collapsed offset of −620 moves the panel, shadow included, off
        // the left edge.
        visibleWidth = Math.min(metrics.widthPixels / 2f, maxWidth);
        layoutWidth = isLocked ? LayoutParams.MATCH_PARENT : visibleWidth + shadowWidth;
        visibleHeight = LayoutParams.MATCH_PARENT;
        layoutHeight = LayoutParams.MATCH_PARENT;
        saveTranslation(-layoutWidth, 0);
    }

    protected abstract void layoutForKeyboard();

    final void saveTranslation(float x, float y) {
        translationX = x;
        translationY = y;
    }

    public void updateSize() {
        int width = Math.round(layoutWidth);
        int height = Math.round(layoutHeight);

        // Requires getView() to return an attached view that already has layout params.
        getView().getLayoutParams().height = height;
        getView().getLayoutParams().width = width;
        getView().requestLayout();
    }

    public final void setCollapsed(boolean animated) {
        // Uses the offset saved by the last computeLayout; before that it is (0,0), so collapsing
        // would not move the view.
        float x = translationX;
        float y = translationY;

        if (animated) {
            animateTranslation(x, y);
            animator.setInterpolator(new AccelerateInterpolator(1.2f));
            animator.addListener(new PanelCloseListener(this));
            startAnimator();
        } else {
            onCloseStart();
            applyTranslation(x, y);
            onCloseEnd();
        }
    }

    public final void setExpanded(boolean animated) {
        if (animated) {
            animateTranslation(0, 0);
            animator.setInterpolator(new DecelerateInterpolator(1.2f));
            animator.addListener(new PanelOpenListener(this));
            startAnimator();
        } else {
            onOpenStart();
            applyTranslation(0, 0);
            onOpenEnd();
        }
    }

    private void animateTranslation(float x, float y) {
        // Listeners are removed before cancel because cancelling also calls onAnimationEnd, which
        // would run the old animation's open or close end hook.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from the view's current translation, so an animation reversed halfway continues
        // from where the view is.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(getView(), "translationX", getView
                ().getTranslationX(), x);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getView(), "translationY", getView
                ().getTranslationY(), y);
        animator = new AnimatorSet();
        animator.playTogether(translationX, translationY);
        animator.setDuration(300);
    }

    private void startAnimator() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    protected abstract void onOpenStart();

    protected abstract void onOpenEnd();

    protected abstract void onCloseStart();

    protected abstract void onCloseEnd();

    private void applyTranslation(float x, float y) {
        getView().setTranslationX(x);
        getView().setTranslationY(y);
    }

    /**
     * AlgebraPanel overrides this to give MATCH_PARENT in portrait and zero while closed in
     * landscape.
     */
    public float getLayoutWidth() {
        return layoutWidth;
    }

    public final ButtonState getKeyboardState() {
        return keyboardState;
    }

}
