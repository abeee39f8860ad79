/*
 * Closes the menu and opens the sidebar on the current fragment, if there is one.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

final class SettingsClickListener implements View.OnClickListener {
	final MenuCommands menu;
    final MainActivity activity;
    
    SettingsClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
	}
    
    /**
     * getFragment() may return null, in which case only the menu closes; otherwise the settings tab 0 is
     * opened.
     */
    public final void onClick (View v) {
        activity.closeMenu();
        if (activity.getFragment() != null) {
            // Runs after closeMenu, so the sidebar opens once the menu has been closed.
            activity.getFragment().setSidebarOpen (0);
        }
    }
}
