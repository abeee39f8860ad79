/*
 * Declares no members, so it adds nothing beyond what TextureVideoView.VideoCallback itself
 * supplies.
 */
package com.meltevia.android.gui.video;

final class NoopVideoCallback implements TextureVideoView.VideoCallback {
}
