/*
 * Click handler for the point style button that StyleBarPopup.a() inserts; it opens the point
 * style panel through the bar's styleHandler.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.View;

import com.meltevia.android.gui.properties.PropertiesController;

/**
 * Listens for click on point style
 *
 */
final class PointStyleClickListener implements View.OnClickListener {
	final StyleBar styleBar;

	PointStyleClickListener(StyleBar styleBar) {
		this.styleBar = styleBar;
	}

	@Override
	public final void onClick(View v) {
		styleBar.styleHandler.showPanel(PropertiesController.PanelType.POINT_STYLE);
	}
}
