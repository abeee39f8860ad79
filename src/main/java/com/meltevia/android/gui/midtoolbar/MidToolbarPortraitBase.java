package com.meltevia.android.gui.midtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Portrait toolbar that swaps openButton and closeButton as its tab moves.
 */
@SuppressWarnings("unused")
public class MidToolbarPortraitBase extends MidToolbarBase {

    public MidToolbarPortraitBase(Context context) {
        super(context);
    }

    public MidToolbarPortraitBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MidToolbarPortraitBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Updates the toolbar button's transition.
     *
     * @param newTransitionState the new transition state
     */
    @Override
    public final void onSizeChanged(float newTransitionState, float velocity) {
        // A transition always shows the close button and expands, whatever the parameters hold.
        openButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        this.setExpanded(true);
    }

    /**
     * The button's tab is now moving into its shown position on screen.
     */
    @Override
    public final void onCloseEnd() {
        closeButton.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);
    }

    /**
     * The button's tab is going out of the screen.
     */
    @Override
    public final void onCloseStart() {
        // Only collapses; the buttons keep whatever state the last transition or enter left.
        this.setExpanded(false);
    }

    /**
     * Does nothing.
     */
    @Override
    public final void onLayoutSettled() {

    }
}
