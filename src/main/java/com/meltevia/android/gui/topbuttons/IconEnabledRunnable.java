/*
 * Carries a button, its owning TopButtons and an enabled flag, fixed at construction, so that
 * applyIconEnabled can run later as a posted Runnable.
 */
package com.meltevia.android.gui.topbuttons;

import android.view.View;

/**
 * Used by setIconEnabled off the main thread.
 */
final class IconEnabledRunnable implements Runnable {
	final TopButtons buttons;
	final View view;
	final boolean enabled;

	IconEnabledRunnable(TopButtons buttons, View view, boolean enabled) {
		this.buttons = buttons;
		this.view = view;
		this.enabled = enabled;
	}

	@Override
	public final void run() {
		buttons.applyIconEnabled(view, enabled);
	}
}
