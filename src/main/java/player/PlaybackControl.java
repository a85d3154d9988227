package player;

import android.view.Surface;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.ArrayList;

/**
 * API for interacting with the media player.
 */

public interface PlaybackControl {
    boolean isPlaying();

    void addMetadataOutput(MetadataOutput output);

    void play();

    void setPlaybackSpeed(float speed);

    int getBufferedPercent();

    void setVideoSurface(Surface surface);

    int getTrackIndex(int type);

    void setPlayWhenReady(boolean playWhenReady);

    void setVideoSize(int width, int height);

    void pause();

    ArrayList getTracks(int type);

    int getPlaybackState();

    void seekToDefault();

    /**
     * Registry for listeners on this player's events.
     */
    PlayerEventRegistry getEventRegistry();

    long getDuration();

    void setVolume(float volume);

    void start();

    Timeline getTimeline();

    /**
     * Time is in milliseconds, the same unit as getCurrentPosition.
     */
    void seekTo(long time);

    float getVolume();

    long getCurrentPosition();

    int getCurrentWindowIndex();

    /**
     * Plays track index of the type (0 video, 1 audio, 2 text); -1 leaves the choice to the player.
     */
    void selectTrack(int type, int index);

    void resetTrackOverrides();

    void enableTextTrack();
}
