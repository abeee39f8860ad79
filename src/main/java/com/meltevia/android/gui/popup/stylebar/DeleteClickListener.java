/*
 * On click, resets the algebra change tracker's items and the properties' styles, and notifies the
 * tracker with false. It then dismisses the popup and hides the sidebar. With no main fragment the
 * click does nothing, and the bar's popup must already be set through setDynamicStyleBar.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.View;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.fragment.algebra.AlgebraChangeTracker;

/**
 * Delete clicked
 */
final class DeleteClickListener implements View.OnClickListener {
	final StyleBar styleBar;

	DeleteClickListener(StyleBar styleBar) {
		this.styleBar = styleBar;
	}

	@Override
	public final void onClick(View v) {
		MainFragment mainFragment = styleBar.app.getMainFragment();
		if (mainFragment != null) {
			AlgebraChangeTracker algebraChangeTracker =
					mainFragment.algebraFragment.getController().changeTracker;
			algebraChangeTracker.resetItems();
			styleBar.properties.resetStyles();
			// notify about changes and dismiss the popup
			algebraChangeTracker.notifyChanges(false);
			styleBar.popup.dismiss();
			mainFragment.hideSidebar();
		}
	}
}
