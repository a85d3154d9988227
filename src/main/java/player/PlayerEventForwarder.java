package player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

import callbacks.CueListener;
import callbacks.MetadataListener;
import callbacks.PlaybackParametersListener;
import callbacks.PlayerStateListener;
import callbacks.TimelineListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers itself on the ExoPlayer for player, metadata, text and video events, then fans each
 * event out to its listener lists. The lists are copy-on-write, so listeners can be added or
 * removed during dispatch.
 */
public final class PlayerEventForwarder implements Player.EventListener, MetadataOutput, TextOutput, VideoListener, PlayerEventRegistry {

    public final CopyOnWriteArrayList<PlayerStateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<PlaybackParametersListener> playbackParametersListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CueListener> cueListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<TimelineListener> timelineListeners = new CopyOnWriteArrayList<>();
    public final SimpleExoPlayer player;
    /**
     * Single slot: setting a new listener replaces the previous one.
     */
    public MetadataListener metadataListener;

    /**
     * The UI-state listener is added straight to the player, not to these lists. This class never
     * removes any of the registrations it makes here.
     */
    public PlayerEventForwarder(SimpleExoPlayer player, ContainerUiStateFactory playerListener) {
        this.player = player;
        player.addMetadataOutput(this);
        player.addTextOutput(this);
        player.addListener(this);
        player.addVideoListener(this);
        player.addListener(playerListener);
    }

    @Override
    public void addStateListener(PlayerStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void removeStateListener(PlayerStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void addPlaybackParametersListener(PlaybackParametersListener listener) {
        playbackParametersListeners.add(listener);
    }

    @Override
    public void removePlaybackParametersListener(PlaybackParametersListener listener) {
        playbackParametersListeners.remove(listener);
    }

    @Override
    public void addCueListener(CueListener listener) {
        cueListeners.add(listener);
    }

    @Override
    public void removeCueListener(CueListener listener) {
        cueListeners.remove(listener);
    }

    /**
     * Both forms register straight on the player; neither keeps the listener in a list here.
     */
    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
        player.addAnalyticsListener(listener);
    }

    @Override
    public void attachAnalyticsListener(AnalyticsListener listener) {
        player.addAnalyticsListener(listener);
    }

    @Override
    public void removeAnalyticsListener(AnalyticsListener listener) {
        player.removeAnalyticsListener(listener);
    }

    @Override
    public void addTimelineListener(TimelineListener listener) {
        timelineListeners.add(listener);
    }

    @Override
    public void removeTimelineListener(TimelineListener listener) {
        timelineListeners.remove(listener);
    }

    @Override
    public void setMetadataListener(MetadataListener listener) {
        metadataListener = listener;
    }

    @Override
    public void onCues(List cues) {
        for (CueListener listener : cueListeners) {
            listener.updateSubtitles(cues);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onMetadata(Metadata metadata) {
        if (metadataListener != null) {
            metadataListener.onMetadata(metadata);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        for (PlaybackParametersListener listener : playbackParametersListeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        for (PlayerStateListener listener : stateListeners) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (PlayerStateListener listener : stateListeners) {
            listener.onPlaybackStateChanged(playbackState, playWhenReady);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRenderedFirstFrame() {
        for (PlayerStateListener listener : stateListeners) {
            listener.onVideoReady();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        for (TimelineListener listener : timelineListeners) {
            listener.onTimelineChanged(timeline, manifest);
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        for (PlayerStateListener listener : stateListeners) {
            listener.onVideoSizeChanged(width, pixelWidthHeightRatio, height, unappliedRotationDegrees);
        }
    }
}
