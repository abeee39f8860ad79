/*
 * Closes the host's menu, then launches MathAppsActivity_ for a result, so the host activity
 * receives the outcome under request code 100.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

final class OpenMathAppsClickListener implements View.OnClickListener {
    final MenuCommands menu;
	final MenuHost parent;
    
    OpenMathAppsClickListener(MenuCommands menu, MenuHost parent) {
        this.menu = menu;
		this.parent = parent;
	}
    
    public final void onClick(View v) {
        this.parent.closeMenu ();
        com.meltevia.android.privatelibrary.activity.MathAppsActivity_
        .builder(this.parent.getActivity()).startForResult (100);
    }
}
