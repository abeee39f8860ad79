/*
 * Handles taps on the redo button by calling app.T.ab() on the owning TopButtons and then sending
 * a click event labelled redo.
 */
package com.meltevia.android.gui.topbuttons;

import android.view.View;

final class RedoClickListener implements View.OnClickListener {
	final TopButtons topButtons;

	RedoClickListener (TopButtons topButtons) {
		this.topButtons = topButtons;
	}

	@Override
	public final void onClick(View v) {
		topButtons.app.T.ab();
		topButtons.sendClickEvent("redo");
	}
}
