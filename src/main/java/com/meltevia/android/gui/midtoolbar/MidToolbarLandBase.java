package com.meltevia.android.gui.midtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Landscape toolbar: shown during a transition and removed from layout on exit; enter and idle
 * leave it as it is.
 */
public class MidToolbarLandBase extends MidToolbarBase {

    /**
     * Menu button.
     */
    protected ImageButton menuButton;

    public MidToolbarLandBase(Context context) {
        super(context);
    }

    public MidToolbarLandBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MidToolbarLandBase(Context context, AttributeSet attrs, int defStyle) {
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
        // Both parameters are ignored; the view is resynced with the fragment before it is made
        // visible.
        reselectActiveButton();
        this.setVisibility(VISIBLE);
    }

    /**
     * The button's tab is now moving into its shown position on screen.
     */
    @Override
    public final void onCloseEnd() {

    }

    /**
     * The button's tab is going out of the screen.
     */
    @Override
    public final void onCloseStart() {
        // GONE rather than INVISIBLE, so the hidden toolbar takes no layout space.
        this.setVisibility(GONE);
    }

    /**
     * Does nothing.
     */
    @Override
    public final void onLayoutSettled() {

    }

}
