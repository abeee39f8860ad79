/*
 * When playback finishes, clears keep-screen-on, sets the current and target state to the same
 * value, then notifies the view's own completion listener if one is set.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
	final TextureVideoView view;

	CompletionListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		view.setKeepScreenOn(false);
		// 5: playback completed
		view.currentState = 5;
		view.targetState = 5;
		if (view.onCompletionListener != null) {
			view.onCompletionListener.onCompletion(view.mediaPlayer);
		}
	}
}
