/*
 * Ignores every player info event and returns false, so each one is reported as unhandled.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;

final class NoOpInfoListener implements MediaPlayer.OnInfoListener {

	final TextureVideoView view;

	NoOpInfoListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
