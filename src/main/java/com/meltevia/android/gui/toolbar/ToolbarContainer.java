/*
 * LinearLayout holding a main and a secondary Toolbar, each hosting at most one custom view, which
 * the setters swap. mainToolbar and secondaryToolbar must be non-null before any method uses them;
 * the constructor does not set them.
 */
package com.meltevia.android.gui.toolbar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ToolbarContainer extends LinearLayout {

    protected View mainView;
    protected View secondaryView;

    protected Toolbar mainToolbar;
    protected Toolbar secondaryToolbar;


    /**
     * Removes the previous custom view before adding the new one; passing null only clears it.
     */
    public void setMainToolbar(View customToolbar) {
        if (mainView != null) {
            mainToolbar.removeView(mainView);
        }
        mainView = customToolbar;
        if (mainView != null) {
            mainToolbar.addView(mainView);
        }
    }

    public void setSecondaryToolbar(View customToolbar) {
        if (secondaryView != null) {
            secondaryToolbar.removeView(secondaryView);
        }
        secondaryView = customToolbar;
        if (secondaryView != null) {
            secondaryToolbar.addView(secondaryView);
        }
    }

    public final void hideSecondaryToolbar() {
        secondaryToolbar.setVisibility(View.GONE);
    }

    public ViewGroup getMainToolbarParent() {
        return mainToolbar;
    }

    public ViewGroup getSecondaryToolbarParent() {
        return secondaryToolbar;
    }

    protected ToolbarContainer(Context context) {
        super(context);
    }
}
