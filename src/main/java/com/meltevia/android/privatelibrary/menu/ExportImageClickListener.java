/*
 * Exports the current fragment's image from the menu, then closes the menu.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

final class ExportImageClickListener implements View.OnClickListener {
	final MenuCommands menu;
    final MainActivity activity;
    
    ExportImageClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
	}
    
    /**
     * Unlike its siblings, this exports the image before closing the menu. A null fragment skips
     * only the export.
     */
    public final void onClick (View v) {
        if (activity.getFragment() != null) {
            activity.getFragment().exportImage();
        }
        // Reached on both paths, so the menu closes whether or not there was a fragment to export.
        activity.closeMenu();
    }
}
