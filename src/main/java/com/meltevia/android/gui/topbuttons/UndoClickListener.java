/*
 * Handles taps on the undo button by calling app.aD() and then app.T.af(), in that order, before
 * sending a click event labelled undo.
 */
package com.meltevia.android.gui.topbuttons;

import android.view.View;

final class UndoClickListener implements View.OnClickListener {
	final TopButtons topButtons;

	UndoClickListener (TopButtons topButtons) {
		this.topButtons = topButtons;
	}

	@Override
	public final void onClick(View v) {
		topButtons.app.aD();
		topButtons.app.T.af();
		topButtons.sendClickEvent("undo");
	}
}
