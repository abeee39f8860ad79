package com.meltevia.android.gui.input.geogebrakeyboard;

/**
 * Interface for listening for obnenex keyboard container events
 *
 */
public interface KeyboardContainerListener {
	/**
	 * called when "more" button is pressed
	 */
	void onMoreRequested();
}
