/*
 * Copies each buffering update into view.bufferPercentage as reported, overwriting the previous
 * value, so the view holds the latest percentage.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;

final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final TextureVideoView view;

	BufferingListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		view.bufferPercentage = percent;
	}
}
