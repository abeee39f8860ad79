/*
 * Shares the current file from the menu through menu.settings.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

final class ShareClickListener implements View.OnClickListener {
	final MenuCommands menu;
    final MainActivity activity;
    
    /**
     * Both references are fixed at construction, but menu.settings is read at click time, so a
     * settings object set later is still the one used.
     */
    ShareClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
	}
    
    /**
     * Closes the menu first, then shares the file (mode 10). menu.settings is used unchecked and
     * must be non-null.
     */
    public final void onClick (View v) {
    	this.activity.closeMenu();
        menu.settings.shareFile (10);
    }
}
