/*
 * Toolbar variant whose visibility follows the panel callbacks. The size-change callback removes
 * it with GONE, a starting close shows it again, and a finished close reselects the active button.
 * It also exposes the menu button and can push that button below a status bar by giving it new
 * layout params with a top margin.
 */
package com.meltevia.android.gui.midtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MidToolbarVerticalBase extends MidToolbarBase {

    /**
     * Menu button.
     */
    protected ImageButton menuButton;

    public MidToolbarVerticalBase(Context context) {
        super(context);
    }

    public MidToolbarVerticalBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MidToolbarVerticalBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageButton getMenuButton() {
        return menuButton;
    }

    /**
     * Updates the toolbar button's transition.
     *
     * @param newTransitionState the new transition state
     */
    @Override
    public final void onSizeChanged(float newTransitionState, float newTransitionVelocity) {
        // Both transition arguments are ignored, and the whole toolbar simply leaves the layout.
        this.setVisibility(GONE);
    }

    /**
     * The button's tab is now moving into its shown position on screen.
     */
    @Override
    public final void onCloseEnd() {
        // The active button is reselected only once the close has finished.
        reselectActiveButton();
    }

    /**
     * The button's tab is going out of the screen.
     */
    @Override
    public final void onCloseStart() {
        // This reverses the size-change callback, so the toolbar is back in the layout while the
        // close runs.
        this.setVisibility(VISIBLE);
    }

    /**
     * Does nothing.
     */
    @Override
    public final void onLayoutSettled() {

    }

    /**
     * Does nothing while menuButton is null. Otherwise it builds fresh wrap-content params with
     * only a top margin, so a 24 px status bar gives margins 0, 24, 0, 0. These params replace
     * whatever the button had before.
     */
    public void setMenuButtonMarginForStatusbar(int newStatusBarHeight) {
        if (menuButton != null) {
            RelativeLayout.LayoutParams menuButtonLayoutParams = new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            menuButtonLayoutParams.setMargins(0, newStatusBarHeight, 0, 0);
            menuButton.setLayoutParams(menuButtonLayoutParams);
        }
    }

}
