/*
 * Toolbar container whose click handler steps back through pushed toolbar views. pushedView must
 * be non-null when it is clicked. While viewStack is not empty, each click removes the current
 * view and shows the next popped one. When the stack is empty, it restores savedMainView and
 * animates the status bar and toolbar back to their default colours.
 */
package com.meltevia.android.gui.toolbar;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.activity.MainActivity;
import com.meltevia.android.main.AppA;

import java.util.Deque;

public final class ToolbarBackListener extends ToolbarContainer implements View.OnClickListener {

    private View pushedView;
    private ViewGroup container;
    private Deque viewStack;
    private View savedMainView;
    private boolean toolbarColorsChanged;
    protected int pushedToolbarColor;
    protected int pushedStatusColor;
    protected int defaultToolbarColor;
    protected int defaultStatusColor;
    protected AppA app;

    public ToolbarBackListener(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (pushedView == null) {
            throw new IllegalStateException("No view has been pushed");
        }
        // Clears the MainActivity back action on every click, including when views remain on the
        // stack.
        FragmentActivity activity = app.getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setOnBackAction(null);
        }
        container.removeView(pushedView);
        // This branch leaves the colours and the saved main view untouched.
        if (viewStack.size() > 0) {
            pushedView = (View) viewStack.pop();
            pushedView.setVisibility(VISIBLE);
        } else {
            setMainToolbar(savedMainView);
            int statusColorFrom = pushedStatusColor;
            int statusColorTo = defaultStatusColor;
            // ValueAnimator.ofArgb and setStatusBarColor exist only from Lollipop on, so older
            // devices skip the status bar animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator statusColorAnimator = ValueAnimator.ofArgb(new int[]{statusColorFrom, statusColorTo});
                statusColorAnimator.addUpdateListener(new StatusBarColorListener(this));
                statusColorAnimator.start();
            }
            // Animates the toolbar through setBackgroundColor over 200 ms, from pushedToolbarColor
            // to defaultToolbarColor. The secondary toolbar is reset at once.
            ObjectAnimator toolbarColorAnimation = ObjectAnimator.ofObject(mainToolbar, "backgroundColor", new ArgbEvaluator(), new Object[]{Integer.valueOf(pushedToolbarColor), Integer.valueOf(defaultToolbarColor)});
            toolbarColorAnimation.setDuration(200);
            toolbarColorAnimation.start();
            secondaryToolbar.setBackgroundColor(defaultToolbarColor);
            toolbarColorsChanged = false;
            pushedView = null;
            savedMainView = null;
        }
        // Runs on both branches, so every click hides the secondary toolbar.
        hideSecondaryToolbar();
    }
}
