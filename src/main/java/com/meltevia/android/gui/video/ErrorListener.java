/*
 * Moves the view into STATE_ERROR on a player error, logging it and notifying the view once.
 */
package com.meltevia.android.gui.video;

import android.media.MediaPlayer;
import android.util.Log;

final class ErrorListener implements MediaPlayer.OnErrorListener {

	final TextureVideoView view;

	ErrorListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Log.d("TextureVideoView", "Error: " + framework_err + "," + impl_err);
		// Repeated errors while already in STATE_ERROR are ignored, so logError and notifyError
		// run only for the first.
		if (view.currentState == TextureVideoView.STATE_ERROR) {
			return true;
		}
		view.currentState = TextureVideoView.STATE_ERROR;
		view.targetState = TextureVideoView.STATE_ERROR;

		TextureVideoView.logError(framework_err);
		view.notifyError(framework_err, impl_err);
		// Returning true marks the error handled, so MediaPlayer does not go on to call its
		// OnCompletionListener.
		return true;
	}
}
