/*
 * Captures a view, a visible flag and an animated flag at construction and replays them through
 * TopButtons.applyIconVisible when run, so that call can be posted to the main thread.
 */
package com.meltevia.android.gui.topbuttons;

import android.view.View;

final class IconVisibleRunnable implements Runnable {
	final TopButtons buttons;
	final View view;
	final boolean visible;
	final boolean animated;

	IconVisibleRunnable(TopButtons buttons, View view, boolean visible, boolean animated) {
		this.buttons = buttons;
		this.view = view;
		this.visible = visible;
		this.animated = animated;
	}

	@Override
	public final void run() {
		buttons.applyIconVisible(view, visible, animated);
	}
}
