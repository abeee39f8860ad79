/*
 * Once the player is prepared, marks the view prepared, allows pause and both seek directions,
 * notifies the view's listener, records the video size, then applies any pending seek and starts
 * playback if requested.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
	final TextureVideoView view;

	PreparedListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		// The state is set before the outer listener runs, so that listener sees the view as
		// prepared.
		view.currentState = TextureVideoView.STATE_PREPARED;

		view.allowPause();
		view.allowSeekBack();
		view.allowSeekForward();
		if (view.onPreparedListener != null) {
			view.onPreparedListener.onPrepared(view.mediaPlayer);
		}

		view.videoSize.setSize(mp.getVideoWidth(), mp.getVideoHeight());

		int seekToPosition = view.pendingSeekPosition;
		// Zero means no pending seek, so a pending seek to the very start is never issued here.
		if (seekToPosition != 0) {
			view.seekTo(seekToPosition);
		}

		// Playback starts here only if the target state was already playing.
		if (view.targetState == TextureVideoView.STATE_PLAYING) {
			view.start();
		}
	}
}
