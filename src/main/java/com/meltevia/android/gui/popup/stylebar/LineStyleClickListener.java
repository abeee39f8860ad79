/*
 * Click handler for the line style button added in StyleBar.showLineButton; it opens the line
 * style panel through the bar's styleHandler.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.View;

import com.meltevia.android.gui.properties.PropertiesController;

/**
 * Listener for line style button
 */
final class LineStyleClickListener implements View.OnClickListener {
	final StyleBar styleBar;

	LineStyleClickListener(StyleBar styleBar) {
		this.styleBar = styleBar;
	}

	@Override
	public final void onClick(View v) {
		styleBar.styleHandler.showPanel(PropertiesController.PanelType.LINE_STYLE);
	}
}
