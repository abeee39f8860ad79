/*
 * Passes each info event on to the view's onInfoListener when one is set, and reports it handled
 * by returning true whether or not a listener exists.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;

final class InfoForwardListener implements MediaPlayer.OnInfoListener {

	final TextureVideoView view;

	InfoForwardListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (view.onInfoListener != null) {
			view.onInfoListener.onInfo(mp, what, extra);
		}
		return true;
	}
}
