package com.meltevia.android.gui.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.meltevia.android.gui.buttons.AppButtons;

/**
 * The app's buttons as an action bar (id dropdown_action_bar), where a layout has one.
 */
public class DropdownActionBar extends AppButtons {

    public DropdownActionBar(Context context) {
        super(context);
    }

    /**
     * This is the constructor a layout uses when it names this class.
     */
    public DropdownActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
