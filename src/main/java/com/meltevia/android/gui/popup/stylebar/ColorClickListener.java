/*
 * Click handler that asks the style bar's styleHandler to show the color panel; the bar is kept
 * only for that lookup.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.View;

import com.meltevia.android.gui.properties.PropertiesController;

/**
 * Opens the color panel
 *
 */
final class ColorClickListener implements View.OnClickListener {
	final StyleBar styleBar;

	ColorClickListener(StyleBar styleBar) {
		this.styleBar = styleBar;
	}

	@Override
	public final void onClick(View v) {
		styleBar.styleHandler.showPanel(PropertiesController.PanelType.COLOR);
	}
}
