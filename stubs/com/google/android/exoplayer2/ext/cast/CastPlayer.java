// Stand-in for the ExoPlayer Cast extension's com.google.android.exoplayer2.ext.cast.CastPlayer (extension
// not served here), over the served Cast SDK. A Player of one media item played on the receiver: it keeps
// the item, position, duration, play-when-ready, playback state, repeat/shuffle and volume, sends each
// request to the current session's RemoteMediaClient when there is one, and tells its listeners of every
// change. It renders nothing locally, so video surfaces are not used.
package com.google.android.exoplayer2.ext.cast;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CastPlayer extends BasePlayer {
    private static final int MAX_DEVICE_VOLUME = 100;
    private static final Player.Commands PERMANENT_COMMANDS = new Player.Commands.Builder().addAll(
            COMMAND_PLAY_PAUSE, COMMAND_PREPARE_STOP, COMMAND_SEEK_TO_DEFAULT_POSITION, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
            COMMAND_SET_SPEED_AND_PITCH, COMMAND_SET_SHUFFLE_MODE, COMMAND_SET_REPEAT_MODE, COMMAND_GET_CURRENT_MEDIA_ITEM,
            COMMAND_GET_MEDIA_ITEMS, COMMAND_GET_MEDIA_ITEMS_METADATA, COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_GET_VOLUME,
            COMMAND_GET_DEVICE_VOLUME, COMMAND_SET_VOLUME, COMMAND_SET_DEVICE_VOLUME, COMMAND_ADJUST_DEVICE_VOLUME).build();

    private final CastContext castContext;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaQueueItem currentItem;
    private MediaItem currentMediaItem;
    private Timeline timeline = Timeline.EMPTY;
    private long durationMs = C.TIME_UNSET;
    private long positionMs;
    private long positionUpdatedAt;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private float volume = 1f;
    private boolean muted;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    /** Loads the item on the receiver and starts it at positionMs (when play-when-ready is set). */
    public void loadItem(MediaQueueItem item, long positionMs) {
        boolean wasPlaying = isPlaying();
        MediaInfo media = item.getMedia();
        currentItem = item;
        String uri = media == null ? null : (media.getContentUrl() != null ? media.getContentUrl() : media.getContentId());
        currentMediaItem = new MediaItem.Builder()
                .setMediaId(media == null || media.getContentId() == null ? "" : media.getContentId())
                .setUri(uri == null ? Uri.EMPTY : Uri.parse(uri))
                .build();
        boolean live = media != null && media.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
        long streamDuration = media == null ? MediaInfo.UNKNOWN_DURATION : media.getStreamDuration();
        durationMs = streamDuration > 0 ? streamDuration : C.TIME_UNSET;
        timeline = new SinglePeriodTimeline(durationMs == C.TIME_UNSET ? C.TIME_UNSET : C.msToUs(durationMs), !live, live, false, null, currentMediaItem);
        this.positionMs = Math.max(0, positionMs);
        positionUpdatedAt = SystemClock.elapsedRealtime();
        RemoteMediaClient client = remoteMediaClient();
        if (client != null && media != null) {
            client.load(media, new MediaLoadOptions.Builder().setAutoplay(playWhenReady).setPlayPosition(this.positionMs).build());
        }
        for (Player.EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
            listener.onMediaItemTransition(currentMediaItem, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
        setPlaybackState(STATE_BUFFERING, wasPlaying);
        setPlaybackState(STATE_READY, isPlaying());
    }

    private RemoteMediaClient remoteMediaClient() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    private void setPlaybackState(int state, boolean wasPlaying) {
        if (state != playbackState) {
            positionMs = getCurrentPosition();
            positionUpdatedAt = SystemClock.elapsedRealtime();
            playbackState = state;
            for (Player.EventListener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (Player.EventListener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        setMediaItems(mediaItems, 0, resetPosition ? 0 : getCurrentPosition());
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
        if (mediaItems.isEmpty()) {
            stop(true);
            return;
        }
        loadItem(toQueueItem(mediaItems.get(startWindowIndex)), startPositionMs == C.TIME_UNSET ? 0 : startPositionMs);
    }

    /** One item at a time: adding to an empty player loads the first item given. */
    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        if (currentItem == null && !mediaItems.isEmpty()) {
            loadItem(toQueueItem(mediaItems.get(0)), 0);
        }
    }

    /** With one item, every move leaves the list as it is. */
    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        if (currentItem != null && fromIndex <= 0 && toIndex > 0) {
            stop(true);
        }
    }

    private static MediaQueueItem toQueueItem(MediaItem mediaItem) {
        String uri = mediaItem.playbackProperties == null ? mediaItem.mediaId : mediaItem.playbackProperties.uri.toString();
        String mimeType = mediaItem.playbackProperties == null || mediaItem.playbackProperties.mimeType == null ? "video/*" : mediaItem.playbackProperties.mimeType;
        MediaInfo info = new MediaInfo.Builder(uri)
                .setContentUrl(uri)
                .setContentType(mimeType)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .build();
        return new MediaQueueItem.Builder(info).build();
    }

    @Override
    public Player.Commands getAvailableCommands() {
        return getAvailableCommands(PERMANENT_COMMANDS);
    }

    @Override
    public void prepare() {
        if (currentItem != null && playbackState == STATE_IDLE) {
            loadItem(currentItem, positionMs);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Override
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        positionMs = getCurrentPosition();
        positionUpdatedAt = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        RemoteMediaClient client = remoteMediaClient();
        if (client != null && currentItem != null) {
            if (playWhenReady) {
                client.play();
            } else {
                client.pause();
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
        notifyIsPlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            client.queueSetRepeatMode(repeatMode == REPEAT_MODE_OFF ? MediaStatus.REPEAT_MODE_REPEAT_OFF
                    : repeatMode == REPEAT_MODE_ONE ? MediaStatus.REPEAT_MODE_REPEAT_SINGLE : MediaStatus.REPEAT_MODE_REPEAT_ALL, null);
        }
        for (Player.EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (this.shuffleModeEnabled == shuffleModeEnabled) {
            return;
        }
        this.shuffleModeEnabled = shuffleModeEnabled;
        for (Player.EventListener listener : listeners) {
            listener.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (currentItem == null || windowIndex != 0) {
            return;
        }
        long target = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        positionUpdatedAt = SystemClock.elapsedRealtime();
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            client.seek(new MediaSeekOptions.Builder().setPosition(target).build());
        }
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        positionMs = getCurrentPosition();
        positionUpdatedAt = SystemClock.elapsedRealtime();
        this.playbackParameters = playbackParameters;
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            client.setPlaybackRate(playbackParameters.speed);
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    /** Stops playback on the receiver; a reset also forgets the item. */
    @Override
    public void stop(boolean reset) {
        boolean wasPlaying = isPlaying();
        positionMs = reset ? 0 : getCurrentPosition();
        RemoteMediaClient client = remoteMediaClient();
        if (client != null && currentItem != null) {
            client.stop();
        }
        if (reset && currentItem != null) {
            currentItem = null;
            currentMediaItem = null;
            durationMs = C.TIME_UNSET;
            timeline = Timeline.EMPTY;
            for (Player.EventListener listener : listeners) {
                listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
            }
        }
        setPlaybackState(STATE_IDLE, wasPlaying);
    }

    @Override
    public void release() {
        stop(false);
        listeners.clear();
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray(new TrackSelection[0]);
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return currentMediaItem == null ? MediaMetadata.EMPTY : currentMediaItem.mediaMetadata;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        RemoteMediaClient client = remoteMediaClient();
        if (client != null && client.hasMediaSession()) {
            return client.getApproximateStreamPosition();
        }
        if (!isPlaying()) {
            return positionMs;
        }
        long position = positionMs + (long) ((SystemClock.elapsedRealtime() - positionUpdatedAt) * playbackParameters.speed);
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /** Nothing is buffered locally: the receiver buffers. */
    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    /** The receiver's stream volume, 0 to 1. */
    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        if (session != null) {
            try {
                session.setVolume(this.volume);
            } catch (IOException ignored) {
                // The local value stays; the receiver keeps its own until the next change.
            }
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    /** The device volume is the receiver's volume as a percentage. */
    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 0, MAX_DEVICE_VOLUME);
    }

    @Override
    public int getDeviceVolume() {
        return Math.round(volume * MAX_DEVICE_VOLUME);
    }

    @Override
    public boolean isDeviceMuted() {
        return muted;
    }

    @Override
    public void setDeviceVolume(int volume) {
        setVolume(volume / (float) MAX_DEVICE_VOLUME);
    }

    @Override
    public void increaseDeviceVolume() {
        setDeviceVolume(Math.min(MAX_DEVICE_VOLUME, getDeviceVolume() + 1));
    }

    @Override
    public void decreaseDeviceVolume() {
        setDeviceVolume(Math.max(0, getDeviceVolume() - 1));
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        this.muted = muted;
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        if (session != null) {
            try {
                session.setMute(muted);
            } catch (IOException ignored) {
                // The local value stays; the receiver keeps its own until the next change.
            }
        }
    }
}
