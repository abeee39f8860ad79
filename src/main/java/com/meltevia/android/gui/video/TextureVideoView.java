/*
 * Plays one video URI with a MediaPlayer that draws into this view's SurfaceTexture. openVideo
 * builds a player only once both the URI and surfaceTexture are set, and surfaceTexture is set
 * outside this class. Helper listeners, each given this view, take the player's events.
 * currentState follows the player, so calls to start, pause and seekTo made before it is prepared
 * are kept in targetState and pendingSeekPosition instead.
 */
package com.meltevia.android.gui.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video on a TextureView, like VideoView does on a SurfaceView. States: -1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 playback completed; targetState is the state the
 * caller asked for, reached once the player is ready.
 */
public class TextureVideoView extends TextureView {

    private static final String TAG = "TextureVideoView";

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;

    /** Told of the player's progress; it has no methods of its own to implement. */
    public interface VideoCallback {
    }

    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    /**
     * Reset to 0 for each new player; getBufferPercentage reports 0 while there is no player.
     */
    int bufferPercentage;
    /** Position to seek to once prepared, in ms; 0 for none. */
    int pendingSeekPosition;
    /**
     * Null until openVideo runs and again after releasePlayer; isInPlaybackState checks it before
     * the player is used.
     */
    MediaPlayer mediaPlayer;
    SurfaceTexture surfaceTexture;
    final VideoSize videoSize = new VideoSize();
    MediaPlayer.OnCompletionListener onCompletionListener;
    MediaPlayer.OnInfoListener onInfoListener;
    MediaPlayer.OnPreparedListener onPreparedListener;
    MediaPlayer.OnErrorListener onErrorListener;
    VideoCallback callback = new NoopVideoCallback();

    private Uri uri;
    /**
     * False until allowPause, allowSeekBack and allowSeekForward are called; nothing in this class
     * sets them back.
     */
    private boolean canPause;
    private boolean canSeekBack;
    private boolean canSeekForward;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new SurfaceListener(this));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        pendingSeekPosition = 0;
        // Does nothing while the surface is missing, but the URI stays kept for a later openVideo.
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback == null ? new NoopVideoCallback() : callback;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Makes a player for the video once both the video and the surface are there.
     */
    void openVideo() {
        if (uri == null || surfaceTexture == null) {
            return;
        }
        // A player left from an earlier URI is reset and released first, so one player exists at a
        // time.
        releasePlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            // The choice is made now: with no info listener set yet, the no-op listener stays on
            // this player.
            mediaPlayer.setOnInfoListener(onInfoListener != null ? new InfoForwardListener(this)
                    : new NoOpInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            // Stays preparing until the player reports through the PreparedListener set above;
            // until then isInPlaybackState is false.
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + uri, e);
            // Both states become error, so isInPlaybackState is false and start, pause and seekTo
            // leave the player alone.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private boolean isInPlaybackState() {
        // Preparing is left out because MediaPlayer does not allow start, pause or seek before it
        // is prepared.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Set even when the player is not ready, so the request is kept.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // A player that is already paused or stopped is left as it is; only the target changes.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            // Seeking at once clears any stored position; otherwise seekTo(5000) while preparing
            // keeps 5000 for later.
            pendingSeekPosition = 0;
        } else {
            pendingSeekPosition = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public boolean canPause() {
        return canPause;
    }

    public boolean canSeekBackward() {
        return canSeekBack;
    }

    public boolean canSeekForward() {
        return canSeekForward;
    }

    /** Once prepared, the player can pause. */
    void allowPause() {
        canPause = true;
    }

    /** Once prepared, the player can seek back. */
    void allowSeekBack() {
        canSeekBack = true;
    }

    /** Once prepared, the player can seek forward. */
    void allowSeekForward() {
        canSeekForward = true;
    }

    /**
     * Stops playing and lets the player go.
     */
    public void stopPlayback() {
        releasePlayer();
        targetState = STATE_IDLE;
    }

    /** Lets the player go; the state becomes idle. */
    void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
        }
    }

    /** Logs a player error by its kind. */
    static void logError(int what) {
        // Only MEDIA_ERROR_SERVER_DIED gets its own message; every other code is logged as
        // unknown.
        Log.w(TAG, what == MediaPlayer.MEDIA_ERROR_SERVER_DIED ? "media server died" : "unknown media error");
    }

    /** Tells the error listener. */
    void notifyError(int what, int extra) {
        if (onErrorListener != null) {
            onErrorListener.onError(mediaPlayer, what, extra);
        }
    }

    /**
     * Keeps the video's aspect ratio within the space given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video's size when the spec is unspecified and the spec's size
        // otherwise, so both bounds start at the space given.
        int width = getDefaultSize(videoSize.width, widthMeasureSpec);
        int height = getDefaultSize(videoSize.height, heightMeasureSpec);
        if (videoSize.hasSize()) {
            // Cross-multiplying compares aspect ratios without division; e.g. a 1920x1080 video in
            // 1000x1000 gives 1920000 > 1080000, so height = 1000*1080/1920 = 562 and width stays
            // 1000.
            if (videoSize.width * height > width * videoSize.height) {
                height = width * videoSize.height / videoSize.width;
            } else if (videoSize.width * height < width * videoSize.height) {
                // A taller video keeps the height and narrows the width instead; equal ratios
                // change neither.
                width = height * videoSize.width / videoSize.height;
            }
        }
        setMeasuredDimension(width, height);
    }
}
