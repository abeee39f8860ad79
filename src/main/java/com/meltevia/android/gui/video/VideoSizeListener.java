/*
 * On a player size change, reads the size from the player into view.videoSize and requests a new
 * layout only when both sides are positive, so a 0x0 report updates the stored size without
 * relayout.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

	final TextureVideoView view;

	VideoSizeListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		view.videoSize.setSize(mp.getVideoWidth(), mp.getVideoHeight());
		if (view.videoSize.hasSize()) {
			view.requestLayout();
		}
	}
}
