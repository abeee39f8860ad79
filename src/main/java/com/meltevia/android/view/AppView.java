package com.meltevia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import org.obnenex.common.kernel.ao;

/**
 * The main screen's root view: the graphics, the panels and the input bar. Popups are anchored
 * to it, and the kernel's view changes reach the screen through it.
 */
public class AppView extends FrameLayout {

    /**
     * May arrive after the visibility is set; the flag is kept and applied once the bar is given.
     */
    private View inputBar;
    private boolean inputBarVisible = true;
    private boolean menuHidden;

    public AppView(Context context) {
        super(context);
    }

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Becomes the app's main screen view once its parts are inflated, until it leaves the window.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate() runs only for views inflated from XML, so a view made with new does
        // not register here.
        AppProvider.getApp(getContext()).appView = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppA app = AppProvider.getApp(getContext());
        // Cleared only while still this view, so a newer screen that registered before this one
        // left keeps its place.
        if (app.appView == this) {
            app.appView = null;
        }
    }

    /**
     * @param inputBar the view of the algebra input bar, shown or hidden with the keyboard
     */
    public void setInputBar(View inputBar) {
        this.inputBar = inputBar;
        applyInputBar();
    }

    public void setInputBarVisible(boolean visible) {
        this.inputBarVisible = visible;
        applyInputBar();
    }

    public boolean isInputBarVisible() {
        return inputBarVisible;
    }

    /**
     * Whether the side menu is hidden, so popups may use its place.
     */
    public boolean isMenuHidden() {
        return menuHidden;
    }

    public void setMenuHidden(boolean hidden) {
        // Only records the flag; no relayout follows.
        this.menuHidden = hidden;
    }

    /**
     * Measures and lays the screen out again, after the set of its parts changed.
     */
    public void refreshLayout() {
        // Unlike restoreLayout(), this asks for a new measure and layout pass.
        applyInputBar();
        requestLayout();
        invalidate();
    }

    /**
     * Shows the parts again as they were set, without measuring again.
     */
    public void restoreLayout() {
        applyInputBar();
        invalidate();
    }

    /**
     * Told by the kernel that the tool mode changed; the screen is laid out for it again.
     *
     * @param mode the new tool mode
     * @param source what changed it
     */
    public void notifyUpdate(int mode, ao source) {
        // Every mode change, whatever its source, leads to a full relayout.
        refreshLayout();
    }

    private void applyInputBar() {
        if (inputBar != null) {
            // GONE, not INVISIBLE, so the hidden bar takes no room.
            inputBar.setVisibility(inputBarVisible ? View.VISIBLE : View.GONE);
        }
    }
}
