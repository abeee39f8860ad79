/*
 * Click handler for the more button built in StyleBarPopup.a(); it opens the panel of further
 * options through the bar's styleHandler.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.View;

import com.meltevia.android.gui.properties.PropertiesController;

/**
 * Opens the panel with more options
 *
 */
final class MoreClickListener implements View.OnClickListener {
	final StyleBar styleBar;

	MoreClickListener(StyleBar styleBar) {
		this.styleBar = styleBar;
	}

	@Override
	public final void onClick(View v) {
		styleBar.styleHandler.showPanel(PropertiesController.PanelType.MORE);
	}
}
