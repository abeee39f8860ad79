/*
 * Holds the video's width and height as set by the prepared and size-change listeners.
 */
package com.meltevia.android.gui.video;

public final class VideoSize {
	Dimensions dimensions = new Dimensions();
	int width;
	int height;

	// holds a width and height pair
	static final class Dimensions {
		int width;
		int height;
	}

	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final boolean hasSize() {
		// Both sides must be positive; a 0x720 report counts as no size.
		return width > 0 && height > 0;
	}
}
