package com.meltevia.android.uilibrary.input.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meltevia.android.uilibrary.input.FormulaInput;

/**
 * The copy/paste popup of a formula input. It does not take the focus, so the input keeps its
 * keyboard, and a touch outside closes it.
 */
public final class KeyboardPopup extends PopupWindow {

    public final PopupViews content;
    private final FormulaInput input;

    public KeyboardPopup(FormulaInput input) {
        super(input.getContext());
        this.input = input;
        content = new PopupViews(input);
        // Starts with no offers, so update() keeps it closed until refresh() shows one.
        content.clear();
        setContentView(content.root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(true);
    }

    /**
     * Shows the popup with its offers above the input, or below it when the status bar leaves no
     * room; an open popup is moved there. Without offers the popup stays closed.
     */
    @Override
    public void update() {
        if (!content.hasEntries()) {
            // super.dismiss(): the override would also clear the offers, which are already gone
            // here.
            super.dismiss();
            return;
        }
        int[] location = new int[2];
        input.getLocationInWindow(location);
        // Measured before showing, since its height decides whether the popup fits above.
        content.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = location[1] - content.root.getMeasuredHeight();
        // Example: input at y 60, popup 80 high, status bar 24: -20 is below 24, so the popup goes
        // to 60 plus the input's height.
        if (y < input.getStatusbarHeight()) {
            y = location[1] + input.getHeight();
        }
        if (isShowing()) {
            // -1 keeps the current width and height.
            super.update(location[0], y, -1, -1);
        } else {
            showAtLocation(input, Gravity.NO_GRAVITY, location[0], y);
        }
    }

    /**
     * Closes the popup and withdraws its offers, so a following update() keeps it closed.
     */
    @Override
    public void dismiss() {
        // Clearing first makes hasEntries() false, so an update() right after keeps it closed.
        content.clear();
        super.dismiss();
    }
}
