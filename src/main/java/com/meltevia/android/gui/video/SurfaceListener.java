/*
 * Ties the view's player to its TextureView surface: a new surface is stored and opens the video,
 * a destroyed one is cleared and releases the player, and a resize may resume playback.
 */
package com.meltevia.android.gui.video;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

final class SurfaceListener implements TextureView.SurfaceTextureListener {
	final TextureVideoView view;

	SurfaceListener(TextureVideoView view) {
		this.view = view;
	}

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
		// The texture is stored on the view before openVideo runs.
		view.surfaceTexture = texture;
		view.openVideo();
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
		boolean isValidState = (view.targetState == TextureVideoView.STATE_PLAYING);
		boolean hasValidSize = view.videoSize.width == width && view.videoSize.height == height;
		// Resumes only with a player, a playing target state and a surface matching the video
		// size; for a 1280x720 video, a resize to 1280x720 seeks to any pending position and
		// starts, while 1080x720 does nothing.
		if (view.mediaPlayer != null && isValidState && hasValidSize) {
			if (view.pendingSeekPosition != 0) {
				view.seekTo(view.pendingSeekPosition);
			}
			view.start();
		}
	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
		view.surfaceTexture = null;
		view.releasePlayer();
		return false;
	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
		// Each frame update stores the texture again, keeping view.surfaceTexture current.
		view.surfaceTexture = texture;
	}
}
