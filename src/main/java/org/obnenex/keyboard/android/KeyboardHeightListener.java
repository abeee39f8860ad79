package org.obnenex.keyboard.android;

/**
 * The KeyboardHeightListener is used to get information about if and how much the keyboard
 * overlaps the visible area of the activity.
 */
public interface KeyboardHeightListener {
	/**
	 * Get's called whenever the keyboard's overlap with the visible area of the activity has
	 * changed. If the keyboard is hidden, this will get called with height == 0.
	 *
	 * @param height in pixels that the keyboard overlaps with the visible area of the activity.
	 */
	void onHeightChanged(int height);
}
