/*
 * Opens the material picker from the menu and then closes the menu.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

/**
 * Keeps the menu only as a field; onClick uses just the activity.
 */
final class LoadClickListener implements View.OnClickListener {
	final MenuCommands menu;
    final MainActivity activity;

    LoadClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
    }

    /**
     * Opens the material picker first and closes the menu after it, the reverse of most listeners
     * here.
     */
    public final void onClick(View v) {
        this.activity.openMaterialPicker();
        this.activity.closeMenu();
    }
}
