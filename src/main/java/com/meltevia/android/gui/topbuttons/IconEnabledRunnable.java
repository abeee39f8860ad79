package com.meltevia.android.gui.topbuttons;

import android.view.View;

/**
 * Used by setIconEnabled off the main thread. The field visible carries the enabled flag.
 */
final class IconEnabledRunnable implements Runnable {
	final TopButtons buttons;
	final View view;
	final boolean visible;

	IconEnabledRunnable(TopButtons buttons, View view, boolean visible) {
		this.buttons = buttons;
		this.view = view;
		this.visible = visible;
	}

	@Override
	public final void run() {
		buttons.applyIconEnabled(view, visible);
	}
}
