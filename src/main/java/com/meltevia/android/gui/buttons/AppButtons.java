package com.meltevia.android.gui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A bar of the app's buttons on the main screen.
 */
public class AppButtons extends LinearLayout {

    public AppButtons(Context context) {
        super(context);
    }

    /**
     * This is the constructor a layout uses when it names this class.
     */
    public AppButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
