/*
 * Flips the locked flag on the bar's properties and sets the label button's lock icon to match the
 * new state. mutate() gives the new drawable its own state, so setAlpha changes only this button.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.View;

import com.meltevia.android.gui.properties.panels.StylingBarBase;

/**
 * Toggles the locked state and updates the button icon
 *
 */
final class FillToggleListener implements View.OnClickListener {
	final StyleBar styleBar;

	FillToggleListener(StyleBar styleBar) {
		this.styleBar = styleBar;
	}

	@Override
	public final void onClick(View v) {
		boolean locked = !styleBar.properties.isLocked();
		styleBar.properties.setLocked(locked);
		styleBar.labelButton.setImageResource(StylingBarBase.lockIconResource(locked));
		styleBar.labelButton.getDrawable().mutate().setAlpha(styleBar.alpha);
	}
}
