package com.meltevia.android.gui.menu;

import android.content.Context;

/**
 * The tools menu of an activity's main screen.
 */
public final class MainMenu extends MenuBuilder {

    private MainMenu() {
    }

    /**
     * Each call makes a new menu; the context is not used.
     */
    public static MainMenu getInstance(Context context) {
        return new MainMenu();
    }
}
