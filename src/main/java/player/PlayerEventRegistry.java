package player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import callbacks.CueListener;
import callbacks.PlaybackParametersListener;
import callbacks.PlayerStateListener;
import callbacks.TimelineListener;

public interface PlayerEventRegistry {
    void addStateListener(PlayerStateListener listener);

    void removeStateListener(PlayerStateListener listener);

    void addPlaybackParametersListener(PlaybackParametersListener listener);

    void removePlaybackParametersListener(PlaybackParametersListener listener);

    void addCueListener(CueListener listener);

    void removeCueListener(CueListener listener);

    /**
     * Analytics listeners are registered directly on the player, in both the add and attach forms.
     */
    void addAnalyticsListener(AnalyticsListener listener);

    void attachAnalyticsListener(AnalyticsListener listener);

    void removeAnalyticsListener(AnalyticsListener listener);

    void addTimelineListener(TimelineListener listener);

    void removeTimelineListener(TimelineListener listener);

    /**
     * Holds one metadata listener; a new call replaces the old one.
     */
    void setMetadataListener(callbacks.MetadataListener listener);
}
