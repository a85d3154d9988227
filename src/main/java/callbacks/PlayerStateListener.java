package callbacks;

/**
 * Told of the player's state: errors, playback state, the first video frame and video size.
 */
public interface PlayerStateListener {
    void onPlayerError(Exception playerError);

    void onPlaybackStateChanged(int playbackState, boolean playWhenReady);

    void onVideoReady();

    void onVideoSizeChanged(int width, float pixelWidthHeightRatio, int height, int unappliedRotationDegrees);
}
