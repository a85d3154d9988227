package callbacks;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * Told when the playback speed or pitch changes.
 */
public interface PlaybackParametersListener {
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
