/*
 * Adapts an ExoPlayer-based PlaybackControl to the provider API used by the rest of the player. It
 * turns player callbacks for timeline, state, errors, video size and playback rate into
 * PlayerEventDispatcher calls and bus events. setSource or init stores the source and item config,
 * and load or play then calls reloadSource, which registers this object with the
 * PlayerControllerApi and asks it to load media. Once a player arrives through onPlayerCreated,
 * this object registers its listeners on it, builds a TrackManager and applies the stored mute and
 * subtitle choice. The first READY state after play is requested builds the quality and caption
 * lists once per TrackManager. resetState undoes the player registrations and drops the player, so
 * the state derived from the timeline and from seeks is rebuilt for each load.
 */
package com.longtailvideo.jwplayer.core.providers;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.m1_2;
import androidx.mediarouter.media.v0_2;

import captions.ChapterData;

import collections.IndexMap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.messaging.z_2;
import com.jwplayer.api.parsing.json.PlaylistItemParser;
import com.jwplayer.core.events.types.TimeEventType;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.core.ProviderState;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.player.errors.ExoErrorType;

import app.player.api.Player2;

import config.AdProperties;

import eventhandler.MetadataEventHandler;
import eventhandler.PlaybackEventHandler;
import eventhandler.QualityEventHandler;

import dispatch.CaptionEventSource;
import eventsource.MainThreadPoster;

import errors.ExoErrorTypes;

import com.jwplayer.pub.api.events.CaptionsListEvent;

import eventbus.EventBus;

import playback.PlaybackEventsBuffer;
import playback.BufferedControllerEmulator;
import registries.MediaSet;

import channel.ChannelApi;

import io.branch.referral.r_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import json.JsonParsers;

import callbacks.CueListener;
import callbacks.PlaybackParametersListener;
import callbacks.PlayerListener;
import callbacks.PlayerStateListener;
import callbacks.TimelineListener;

import media.MediaItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import player.PlaybackControl;
import player.PlayerController;
import player.PlayerControllerApi;
import player.PlayerRef;
import player.TrackManager;


import quality.QualityLevel;

import app.webbridge.AdProgressPoller;
import app.webbridge.PlaybackStateTracker;
import state.PlayerEventDispatcher;

import ads.ima.DispatchRunnable;

import text.LabelUtil;

import seekevents.SeekRangeEvent;

import seekrange.SeekRange;

import tracking.QueuedEvent;

import tracks.CaptionsState;

/**
 * One instance receives the controller, player state, timeline, cue and playback-rate callbacks.
 * Every player-side registration made in onPlayerCreated has a matching removal in resetState
 * except the scheduler's timeline listener, so a listener added in one place has to be handled in
 * the other.
 */
public final class ExoPlayerProvider extends BaseProvider implements o_2, Player2.PlayerListener, CueListener, PlayerStateListener, PlayerListener, PlaybackParametersListener, TimelineListener {
    /**
     * True when the manifest is an HLS playlist without an end tag or a dynamic DASH manifest. Set
     * by onTimelineChanged and cleared by resetState.
     */
    public boolean live;
    /**
     * True only for live streams whose default window position is past 120000 ms. When set,
     * getDuration goes negative and getPosition reports seekTargetMs instead of the player
     * position.
     */
    public boolean timeShiftable;
    /**
     * Written under the instance lock in setSource and play and read through the synchronized
     * isActive. While it is set, onTimelineChanged sends no time range or seek range, load skips
     * activation and buffering is not reported. play clears it and then sends the range it held
     * back.
     */
    public boolean active;
    /**
     * Default start of timeline window 0 in ms. It feeds the time-shift test and is the seek
     * target after a jump to the live edge.
     */
    public long windowPositionMs;
    /**
     * Sidecar tracks of kind CAPTIONS from the playlist item, with file URLs passed through the
     * resolver. They are handed to loadMedia on every reload.
     */
    public ArrayList captionTracks;
    public Player2 configProvider;
    /**
     * Built from window 0 in seconds. play resends it when it clears the active flag.
     */
    public SeekRange seekRange;
    /**
     * Null until onPlayerCreated and again after resetState, which is why most public methods
     * check it before use.
     */
    public PlaybackControl player;
    /**
     * Set by init when the params JSON has an "adType" key. Ads never dispatch SEEK_RANGE from
     * timeline changes.
     */
    public boolean isAd;
    /**
     * Parsed playlist item. It is set to null before each parse and stays null if the JSON fails
     * to parse. reloadSource reads its sourceOptions.
     */
    public MediaItemData config;
    /**
     * Makes onReady fire once per load. load clears it and the first READY state sets it.
     */
    public boolean stateReported;
    /**
     * Set by seek and consumed by reportPendingSeek, so onSeeked is sent once, at the next READY
     * or ENDED state.
     */
    public boolean seekPending;
    /**
     * Recreated for every player in onPlayerCreated. It stays null until the first player arrives.
     */
    public TrackManager trackManager;
    public ProviderEventListener eventListener;
    /**
     * Start offset in ms passed to loadMedia. The value -1 means no start time was given.
     */
    public long startPositionMs = -1L;
    /**
     * Playlist position of this item. setSource compares it with the session start index to decide
     * whether queued events may flow at once.
     */
    public int itemIndex = 0;
    /**
     * Rate passed to loadMedia. It is updated from setSource and from player speed changes.
     */
    public float playbackRate = 1.0F;
    /**
     * Pending text-track choice. The value -1 means none. onPlayerCreated applies it to a new
     * TrackManager, and resetState clears it.
     */
    public int subtitleTrackIndex = -1;
    /**
     * -25000 is the "no seek target" marker. resetState restores it, and onTimelineChanged compares
     * against it, so both must use the same value.
     */
    public long seekTargetMs = -25000L;
    public boolean resumeAfterBuffer = true;
    /**
     * Allows a seek that lands on the stored target of a time-shift stream to become a jump to the
     * live edge.
     */
    public boolean canSeekToEdge;
    public final PlaybackStateTracker stateHolder;
    public final PlayerControllerApi playbackController;
    public final QualityEventHandler trackHolder;
    public final ProviderErrorHandler errorHandler;
    /**
     * Holds PlayerMessages bound to a player. onPlayerCreated cancels them before rebinding to a
     * new player.
     */
    public final BufferedControllerEmulator messageQueue;
    public final MetadataEventHandler adBridge;
    public final PlaybackEventHandler errorStore;
    public final PlaylistItemParser configParser;
    public final CaptionEventSource primaryDispatcher;
    public final CaptionEventSource secondaryDispatcher;
    public final MediaSet sessionTracker;
    public final MainThreadPoster eventBus;
    public final PlaybackEventsBuffer eventQueue;
    /**
     * Progress poller that onPlaybackStateChanged starts and stops. destroy always cancels it.
     */
    public final AdProgressPoller bufferMonitor;
    public final p_2 loadController;

    @Override
    public final void onVideoReady() {
        // Passes the player's readiness to the controller so it can resume.
        this.playbackController.resume();
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // A null parameter set resets the speed to 1.0 on the player but sends no rate event from
        // this call.
        if (playbackParameters == null) {
            setPlaybackRate(1.0f);
            return;
        }
        // Stores the new speed so the next reload keeps it, then reports it.
        float speed = this.playbackRate = playbackParameters.speed;
        this.eventDispatcher.onPlaybackRateChanged(this.playerId, speed);
    }

    public ExoPlayerProvider(Lifecycle lifecycle, Handler handler, PlayerController playerController, PlaybackStateTracker stateHolder, QualityEventHandler trackHolder, ProviderErrorHandler errorHandler, BufferedControllerEmulator messageQueue, MetadataEventHandler adBridge, PlaybackEventHandler errorStore, PlaylistItemParser configParser, MediaSet sessionTracker, Boolean autoplay, CaptionEventSource primaryDispatcher, CaptionEventSource secondaryDispatcher, AdProgressPoller effect, ChannelApi host, com.brightcove.ima.b_2 baseAds, p_2 service, MainThreadPoster eventBus, PlaybackEventsBuffer eventQueue) {
        super(host, baseAds);
        this.canSeekToEdge = true;
        this.stateHolder = stateHolder;
        this.playbackController = playerController;
        this.trackHolder = trackHolder;
        this.errorHandler = errorHandler;
        this.messageQueue = messageQueue;
        this.adBridge = adBridge;
        this.errorStore = errorStore;
        this.configParser = configParser;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
        this.sessionTracker = sessionTracker;
        this.eventBus = eventBus;
        this.eventQueue = eventQueue;
        // Null autoplay counts as true, so time-shift streams jump to the live edge by default.
        this.canSeekToEdge = autoplay == null ? true : autoplay.booleanValue();
        this.bufferMonitor = effect;
        handler.post(new DispatchRunnable(12, this, lifecycle));
        // Gives the poller a back-reference to this provider. destroy relies on this poller when
        // it cancels polling.
        effect.player = this;
        this.loadController = service;
    }

    @Override
    public final void updateSubtitles(List cues) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        long rangeEnd;
        // An empty timeline changes nothing, so earlier live and range values stay in place.
        if (!timeline.isEmpty()) {
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(0, window);
            this.windowPositionMs = window.getDefaultPositionMs();
            if (window.isLive) {
                // A live window's seekable end is its default position, and a VOD window ends at
                // its duration. For example, VOD of 95500 ms gives an end of 95 s after integer
                // division.
                rangeEnd = window.getDefaultPositionMs();
            } else {
                rangeEnd = window.getDurationMs();
            }
            this.seekRange = new SeekRange(rangeEnd / 1000L, window.getDefaultPositionMs() / 1000L);
            // Inactive items report the range at once. Active ones wait until play sends it.
            if (!isActive()) {
                this.eventDispatcher.onTimeRange(this.playerId, 0L, this.seekRange.duration);
            }
            boolean z = false;
            if (manifest instanceof HlsManifest) {
                z = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
            } else if (manifest instanceof DashManifest) {
                z = ((DashManifest) manifest).dynamic;
            }
            this.live = z;
            boolean z2 = false;
            // The live window must be deeper than two minutes to allow time shift. A default
            // position of 150000 ms qualifies, and 90000 ms does not.
            if (z && this.windowPositionMs > 120000L) {
                z2 = true;
            }
            this.timeShiftable = z2;
            // The target is set only while it still holds the marker, so a timeline update after a
            // user seek does not overwrite the seek target.
            if (z2 && this.seekTargetMs == -25000L) {
                this.seekTargetMs = this.seekRange.threshold * 1000L;
            }
            if (!this.isAd && !isActive()) {
                this.eventBus.dispatch(TimeEventType.SEEK_RANGE, new SeekRangeEvent(this.configProvider, this.seekRange));
            }
        }
    }

    @Override
    public final void onPlayerCreated(PlaybackControl player) {
        this.player = player;
        BufferedControllerEmulator scheduler = this.messageQueue;
        // Queued messages are bound to the old player. Cancelling and clearing them before
        // rebinding keeps stale messages from firing against the new one.
        if (player instanceof PlayerRef) {
            PlayerRef player2 = (PlayerRef) player;
            ArrayList messages = scheduler.messages;
            for (PlayerMessage playerMessage : (ArrayList<PlayerMessage>) messages) {
                playerMessage.cancel();
            }
            messages.clear();
            scheduler.player = player2;
        }
        PlaybackControl activePlayer = this.player;
        // A new event listener is made for each player because it captures that player and the
        // current Player2.
        this.eventListener = new ProviderEventListener(activePlayer, this.eventDispatcher, this.adBridge, this.sessionTracker, this.playerId, this.configProvider, this.eventQueue);
        activePlayer.getEventRegistry().addStateListener(this);
        this.player.getEventRegistry().addTimelineListener(this);
        // The scheduler also follows timeline changes.
        this.player.getEventRegistry().addTimelineListener(scheduler);
        this.player.getEventRegistry().addPlaybackParametersListener(this);
        this.player.getEventRegistry().attachAnalyticsListener(this.eventListener);
        this.player.getEventRegistry().addStateListener(this.eventListener);
        this.player.getEventRegistry().addCueListener(this);
        PlaybackControl activePlayer2 = this.player;
        Player2 bridge = this.configProvider;
        CaptionsState captionsState = new CaptionsState();
        // -1 means there is no default caption track yet, and list index 0 is where the "Off"
        // entry goes when captions are built.
        captionsState.defaultTrackIndex = -1;
        captionsState.defaultListIndex = 0;
        captionsState.embeddedTrackIndex = -1;
        captionsState.player = activePlayer2;
        captionsState.primaryDispatcher = this.primaryDispatcher;
        captionsState.secondaryDispatcher = this.secondaryDispatcher;
        captionsState.tracks = new ArrayList<>();
        captionsState.trackIndexMap = new IndexMap<>();
        captionsState.configProvider = bridge;
        PlaybackControl activePlayer3 = this.player;
        String hostPlayer = this.playerId;
        PlayerEventDispatcher eventBroadcaster = this.eventDispatcher;
        TrackManager newTrackManager = new TrackManager(activePlayer3, eventBroadcaster, hostPlayer, captionsState);
        this.trackManager = newTrackManager;
        QualityEventHandler holder = this.trackHolder;
        // The quality handler is optional. When present, it must follow the new TrackManager or it
        // would drive the previous player's tracks.
        if (holder != null) {
            holder.trackManager = newTrackManager;
        }
        int subtitleIndex = this.subtitleTrackIndex;
        // Applies a subtitle choice made before this player existed.
        if (subtitleIndex != -1) {
            newTrackManager.selectTrack(2, subtitleIndex);
        }
        // Carries the stored mute state into the new player, whose volume starts unrelated to it.
        mute(this.stateHolder.muted);
        eventBroadcaster.onPlayerAttached(this.playerId);
    }

    @Override
    public final void destroy() {
        // Releases the controller and detaches the player before the poller is stopped.
        resetState(true);
        this.bufferMonitor.cancelPolling();
    }

    @Override
    public final PlayerControllerApi getPlayerController() {
        return this.playbackController;
    }

    @Override
    public final void onPlayerError(Exception e) {
        e.printStackTrace();
        if (e instanceof ExoPlaybackException) {
            ExoPlaybackException playbackException = (ExoPlaybackException) e;
            // For a source error, a BehindLiveWindowException anywhere in its cause chain is
            // recovered silently by pausing, releasing and force-reloading. No error event is sent
            // in that case.
            if (playbackException.type == ExoPlaybackException.TYPE_SOURCE) {
                for (Throwable cause = playbackException.getSourceException(); cause != null; cause = cause.getCause()) {
                    if (cause instanceof BehindLiveWindowException) {
                        this.player.pause();
                        resetState(true);
                        reloadSource(true);
                        return;
                    }
                }
            }
        }
        // The default code is kept when the root cause has no mapping or its mapping falls to the
        // default branch.
        HashMap errorTypes = ExoErrorTypes.TYPES;
        v0_2 error = new v0_2(270100, ExceptionKey.technicalError);
        Throwable rootCause = e;
        // Unwraps only while the current throwable is an ExoPlaybackException, so the lookup uses
        // the first cause that is not one. For example, an ExoPlaybackException wrapping an
        // InvalidResponseCodeException is looked up by the latter's class.
        while (rootCause.getCause() != null && (rootCause instanceof ExoPlaybackException)) {
            rootCause = rootCause.getCause();
        }
        // The lookup uses the exact runtime class, so a subclass without its own entry is not
        // matched.
        ExoErrorType exoPlayerError = (ExoErrorType) ExoErrorTypes.TYPES.get(rootCause.getClass());
        if (exoPlayerError != null) {
            switch (exoPlayerError) {
                case HttpDataSourceException:
                    error = new v0_2(271000, ExceptionKey.technicalError);
                    break;
                case HttpInvalidResponseCodeException:
                    // The HTTP status is added to the base code. For example, a 404 response gives
                    // 271404.
                    error = new v0_2(271000 + ((HttpDataSource.InvalidResponseCodeException) rootCause).responseCode, ExceptionKey.technicalError);
                    break;
                case ClearTextNotPermitted:
                    error = new v0_2(271010, ExceptionKey.technicalError);
                    break;
                case InvalidContentTypeException:
                    error = new v0_2(271020, ExceptionKey.technicalError);
                    break;
                case AssetDataSourceException:
                    error = new v0_2(271710, ExceptionKey.technicalError);
                    break;
                case ContentDataSourceException:
                    error = new v0_2(271720, ExceptionKey.technicalError);
                    break;
                case FileDataSourceException:
                    error = new v0_2(271730, ExceptionKey.technicalError);
                    break;
                case RawResourceDataSourceException:
                    error = new v0_2(271740, ExceptionKey.technicalError);
                    break;
                case DecoderInitializationException:
                    // A missing codec means no decoder exists for the format, which is reported as
                    // unplayable video rather than a technical error.
                    if (((MediaCodecRenderer.DecoderInitializationException) rootCause).codecInfo == null) {
                        error = new v0_2(272002, ExceptionKey.cantPlayVideo);
                        break;
                    } else {
                        error = new v0_2(272001, ExceptionKey.technicalError);
                        break;
                    }
                case DecoderQueryException:
                    error = new v0_2(272003, ExceptionKey.technicalError);
                    break;
                case AudioDecoderException:
                    error = new v0_2(274100, ExceptionKey.technicalError);
                    break;
                case DrmCryptoException:
                    error = new v0_2(276005, ExceptionKey.protectedContent);
                    break;
                case DrmMissingSchemeDataException:
                    error = new v0_2(276001, ExceptionKey.protectedContent);
                    break;
                case DrmDecryptionException:
                    error = new v0_2(276000, ExceptionKey.protectedContent);
                    break;
                case DrmSessionException:
                    error = new v0_2(276002, ExceptionKey.protectedContent);
                    break;
                case DrmKeysExpiredException:
                    error = new v0_2(276003, ExceptionKey.protectedContent);
                    break;
                case UnsupportedDrmException:
                    error = new v0_2(276004, ExceptionKey.protectedContent);
                    break;
                case AudioProcessorUnhandledFormatException:
                    error = new v0_2(274101, ExceptionKey.technicalError);
                    break;
                case AudioSinkConfigurationException:
                    error = new v0_2(274102, ExceptionKey.technicalError);
                    break;
                case AudioSinkInitializationException:
                    error = new v0_2(274103, ExceptionKey.technicalError);
                    break;
                case AudioSinkWriteException:
                    error = new v0_2(274104, ExceptionKey.technicalError);
                    break;
                case InvalidAudioTrackTimestampException:
                    error = new v0_2(274105, ExceptionKey.technicalError);
                    break;
                case IllegalSeekPositionException:
                    error = new v0_2(270101, ExceptionKey.technicalError);
                    break;
                case IllegalArgumentException:
                    error = new v0_2(270000, ExceptionKey.technicalError);
                    break;
                case IOException:
                    error = new v0_2(270001, ExceptionKey.technicalError);
                    break;
                case ExoPlaybackException:
                    error = new v0_2(270100, ExceptionKey.technicalError);
                    break;
                case SsMissingFieldException:
                    error = new v0_2(274300, ExceptionKey.technicalError);
                    break;
                case SubtitleDecoderException:
                    error = new v0_2(373100, ExceptionKey.technicalError);
                    break;
                case HlsSampleQueueMappingException:
                    error = new v0_2(274200, ExceptionKey.technicalError);
                    break;
                case HlsPlaylistResetException:
                    error = new v0_2(274201, ExceptionKey.technicalError);
                    break;
                case HlsPlaylistStuckException:
                    error = new v0_2(274202, ExceptionKey.liveStreamDown);
                    break;
                case DashManifestStaleException:
                    error = new v0_2(274600, ExceptionKey.liveStreamDown);
                    break;
                case BehindLiveWindowException:
                    error = new v0_2(274000, ExceptionKey.badConnection);
                    break;
                case UnrecognizedInputFormatException:
                    error = new v0_2(274002, ExceptionKey.cantPlayVideo);
                    break;
                case ParserException:
                    error = new v0_2(270102, ExceptionKey.technicalError);
                    break;
                default:
                    break;
            }
        }
        String currentPlayer = this.playerId;
        ExceptionKey key = (ExceptionKey) error.b;
        int code = error.a;
        v0_2 errors = this.errorStore.converter;
        ((Map) errors.b).put(errors.a, e);
        int errorIndex = errors.a++;
        this.eventDispatcher.onError(currentPlayer, key, code, errorIndex);
        this.errorHandler.onError(e);
    }

    @Override
    public final synchronized long getDuration() {
        PlaybackControl player = this.player;
        if (player != null) {
            // Live streams without time shift report -1000.
            if (this.live && !this.timeShiftable) {
                return -1000L;
            }
            if (this.timeShiftable) {
                // Time-shift streams return the window length negated. toAbsolutePosition undoes
                // the sign with Math.abs.
                return player.getDuration() * -1L;
            }
            return player.getDuration();
        }
        return 0L;
    }

    @Override
    public final int getBufferPercentage() {
        PlaybackControl player = this.player;
        if (player != null) {
            return player.getBufferedPercent();
        }
        return 0;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onVideoSizeChanged(int trackIndex, float trackBitrateBps, int roundedTrackHeight, int roundedTrackWidth) {
        PlaybackControl player = this.player;
        // Only PlayerRef exposes the track lists and the current video format this needs.
        if (player instanceof PlayerRef) {
            PlayerRef playerRef = (PlayerRef) player;
            ArrayList videoTracks = playerRef.getTracks(0);
            int selectedIndex = playerRef.getTrackIndex(0);
            Format newTrack = playerRef.player.getVideoFormat();
            TrackManager manager = this.trackManager;
            String currentAudioGroupId = null;
            Metadata metadata = newTrack.metadata;
            if (metadata != null && metadata.length() > 0) {
                // Takes the first non-null audio group ID from the HLS variant info of the
                // currently playing video format.
                search:
                for (int i = 0; i < newTrack.metadata.length(); i++) {
                    if (newTrack.metadata.get(i) instanceof HlsTrackMetadataEntry) {
                        Iterator<HlsTrackMetadataEntry.VariantInfo> variantIterator = ((HlsTrackMetadataEntry) newTrack.metadata.get(i)).variantInfos.iterator();
                        while (true) {
                            if (!variantIterator.hasNext()) {
                                break;
                            }
                            currentAudioGroupId = variantIterator.next().audioGroupId;
                            if (currentAudioGroupId != null) {
                                break search;
                            }
                        }
                    }
                }
            }
            List tracks = manager.player.getTracks(1);
            // Without a group, all audio tracks are published. With a group, only audio tracks
            // whose HLS group ID equals it are published. If there is no group and no audio
            // tracks, the filter runs on an empty list and publishes an empty list.
            if (currentAudioGroupId == null && tracks.size() > 0) {
                manager.updateAudioTracks(tracks);
            } else {
                ArrayList matchingTracks = new ArrayList<>();
                for (Format format : (List<Format>) tracks) {
                    Metadata metadata2 = format.metadata;
                    if (metadata2 != null && metadata2.length() > 0) {
                        for (int i2 = 0; i2 < format.metadata.length(); i2++) {
                            if (format.metadata.get(i2) instanceof HlsTrackMetadataEntry) {
                                String groupId = ((HlsTrackMetadataEntry) format.metadata.get(i2)).groupId;
                                if (groupId != null && groupId.equals(currentAudioGroupId)) {
                                    matchingTracks.add(format);
                                }
                            }
                        }
                    }
                }
                manager.updateAudioTracks(matchingTracks);
            }
            for (int i3 = 0; i3 < videoTracks.size(); i3++) {
                Format format2 = (Format) videoTracks.get(i3);
                // True when the matched track is not the one the player reports as selected,
                // meaning adaptive switching moved playback to it.
                boolean isDynamicAbr = selectedIndex != i3;
                if (format2.height == newTrack.height && format2.width == newTrack.width) {
                    int averageBitrate = format2.averageBitrate;
                    // Bitrate falls back to peak when the average is missing or zero, for both
                    // sides of the comparison.
                    if (averageBitrate <= 0) {
                        averageBitrate = format2.peakBitrate;
                    }
                    int newTrackBitrate = newTrack.averageBitrate;
                    if (newTrackBitrate <= 0) {
                        newTrackBitrate = newTrack.peakBitrate;
                    }
                    // The first track that matches in size and bitrate and is not the selected one
                    // is recorded as the video track and reported as an AUTO quality change. For
                    // example, if index 2 is selected and track 0 matches at 1280x720 and 2000000
                    // bps, videoTrackIndex becomes 0.
                    if (averageBitrate == newTrackBitrate && isDynamicAbr) {
                        playerRef.videoTrackIndex = i3;
                        QualityLevel trackQuality = this.trackManager.toQualityLevel(newTrack);
                        if (trackQuality != null) {
                            TrackManager currentManager = this.trackManager;
                            String trackReason = VisualQualityEvent.Reason.AUTO.name();
                            currentManager.eventDispatcher.onVisualQuality(currentManager.playerId, true, trackQuality, trackReason);
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void init(String params, String nameOfPlayer, int idx) {
        this.config = null;
        try {
            // If the JSON fails to parse, config stays null and isAd keeps its previous value. The
            // player name and index are still stored.
            JSONObject paramsData = new JSONObject(params);
            this.config = this.configParser.parse(paramsData);
            this.isAd = paramsData.has("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.playerId = nameOfPlayer;
        this.itemIndex = idx;
    }

    @Override
    public final boolean isAudioFile() {
        // Track group 1 holds audio, 0 holds video and 2 holds text, the same indices selectTrack
        // uses. Before a player exists, no item counts as audio-only.
        if (this.player == null) {
            return false;
        }
        List<Format> audioTracks = this.player.getTracks(1);
        List<Format> videoTracks = this.player.getTracks(0);
        List<Format> textTracks = this.player.getTracks(2);
        return !audioTracks.isEmpty() && videoTracks.isEmpty() && textTracks.isEmpty();
    }

    @Override
    public final synchronized long getPosition() {
        PlaybackControl player = this.player;
        if (player != null) {
            // For time-shift streams, the last seek target stands in for the position, so it
            // changes only on seeks or timeline setup.
            if (this.timeShiftable) {
                return this.seekTargetMs;
            }
            return player.getCurrentPosition();
        }
        return 0L;
    }

    @Override
    public final void handleEvent(Player2 provider) {
        this.configProvider = provider;
    }

    public final long toAbsolutePosition(float seconds) {
        // The cast truncates before scaling, so 12.7 s becomes 12000 ms.
        long positionMs = (long) seconds * 1000L;
        long duration = getDuration();
        if (this.timeShiftable) {
            // In time shift, a negative value counts back from the window end. For a 600000 ms
            // window, -30 gives 570000 ms. Non-negative values pass through unchanged.
            if (positionMs < 0L) {
                return Math.abs(duration) + positionMs;
            }
            return positionMs;
        }
        // Otherwise a non-negative target is clamped to the duration, and a negative one counts
        // back from the end. With a duration of 90000 ms, 200 s gives 90000 ms and -10 gives 80000
        // ms. In live without time shift the duration is -1000, so a non-negative target becomes
        // -1000, which seek turns into 1000 through Math.abs.
        if (positionMs >= 0L) {
            return Math.min(positionMs, duration);
        }
        return duration + positionMs;
    }

    @Override
    public final void load() {
        this.eventDispatcher.onStateChanged(this.playerId, ProviderState.LOADING);
        // Items loaded while active keep their errors and skip activation. play does both when it
        // clears the active flag.
        if (!isActive()) {
            resetErrors();
            this.loadController.activate(this);
        }
        this.stateReported = false;
        this.seekPending = false;
        // Resets the flags first, then fully releases the old source and detaches the old player
        // before the new load starts.
        resetState(true);
        reloadSource(false);
    }

    public final void reloadSource(boolean force) {
        String playbackUrl = this.sourceUrl;
        int mimeType = this.sourceType;
        long startPosition = this.startPositionMs;
        String currentPlayer = this.playerId;
        this.eventDispatcher.onStateChanged(currentPlayer, ProviderState.LOADING);
        // resetState removes this listener, so each reload must add it back before loadMedia.
        this.playbackController.addListener(this);
        this.playbackController.loadMedia(playbackUrl, force, startPosition, true, mimeType, this.config.sourceOptions, this.playbackRate, this.captionTracks, isActive());
    }

    @Override
    public final void mute(boolean muted) {
        PlaybackControl player = this.player;
        if (player != null) {
            // Mute maps to volume 0 or 1 and, unlike volume, sends no volume event.
            player.setVolume(muted ? 0.0f : 1.0f);
        }
    }

    public final void resetState(boolean sourceOnly) {
        this.timeShiftable = false;
        this.live = false;
        this.windowPositionMs = 0L;
        // Restoring the marker lets the next timeline change seed a fresh time-shift target.
        this.seekTargetMs = -25000L;
        PlayerControllerApi controller = this.playbackController;
        // The flag is passed through to the controller. stop, load and destroy pass true, and play
        // passes false.
        controller.release(sourceOnly);
        controller.removeListener(this);
        PlaybackControl lastActivePlayer = this.player;
        if (lastActivePlayer != null) {
            lastActivePlayer.getEventRegistry().removeTimelineListener(this);
            this.player.getEventRegistry().removeStateListener(this);
            this.player.getEventRegistry().removePlaybackParametersListener(this);
            this.player.getEventRegistry().removeStateListener(this.eventListener);
            this.player.getEventRegistry().removeCueListener(this);
            this.player.getEventRegistry().removeAnalyticsListener(this.eventListener);
            this.player = null;
        }
        this.subtitleTrackIndex = -1;
    }

    /**
     * Synchronized so readers see the value written under the lock in setSource and play.
     */
    public final synchronized boolean isActive() {
        return this.active;
    }

    public final void reportPendingSeek() {
        if (this.seekPending) {
            this.seekPending = false;
            // The position is reported in seconds. For example, 12345 ms is sent as 12.345.
            double position = getPosition() / 1000.0d;
            this.eventDispatcher.onSeeked(this.playerId, position);
        }
    }

    @Override
    public final void pause() {
        PlaybackControl player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
            this.eventDispatcher.onStateChanged(this.playerId, ProviderState.PAUSED);
        }
    }

    @Override
    public final void play() {
        // Activation runs on every play, unlike load, which skips it for active items.
        this.loadController.activate(this);
        PlayerControllerApi controller = this.playbackController;
        controller.stop();
        // Clearing the active flag releases the time and seek ranges that onTimelineChanged held
        // back for this item.
        if (isActive()) {
            resetErrors();
            synchronized (this) {
                this.active = false;
            }
            SeekRange range = this.seekRange;
            if (range != null) {
                this.eventDispatcher.onTimeRange(this.playerId, 0L, range.duration);
                this.eventBus.dispatch(TimeEventType.SEEK_RANGE, new SeekRangeEvent(this.configProvider, this.seekRange));
            }
        }
        // With a live player, play only resumes it. Without one, the source is reloaded with force
        // after a release that passes false.
        if (this.player != null) {
            controller.pause();
            this.player.setPlayWhenReady(true);
            return;
        }
        controller.pause();
        resetState(false);
        reloadSource(true);
    }

    public final void resetErrors() {
        this.errorHandler.reset();
    }

    @Override
    public final void seek(float value) {
        // Marked before the player check, so a seek with no player still makes the next READY or
        // ENDED state send onSeeked.
        this.seekPending = true;
        long position = toAbsolutePosition(value);
        // Converts the stored target the same way, so it can be compared with the requested
        // position.
        long time = toAbsolutePosition(this.seekTargetMs / 1000L);
        if (this.player != null && position < Long.MAX_VALUE) {
            PlayerEventDispatcher dispatcher = this.eventDispatcher;
            // In time shift, a request that lands on the stored target becomes a jump to the live
            // edge, and the target is reset to the window's default position.
            if (this.timeShiftable && position == time && this.canSeekToEdge) {
                this.seekTargetMs = this.windowPositionMs;
                dispatcher.onSeek(this.playerId);
                this.player.seekToDefault();
                return;
            }
            dispatcher.onSeek(this.playerId);
            // Math.abs turns the -1000 that live streams without time shift produce into a
            // positive position.
            long absolutePosition = Math.abs(position);
            this.player.seekTo(absolutePosition);
            this.seekTargetMs = absolutePosition;
        }
    }

    @Override
    public final void setCurrentAudioTrack(int track) {
        // Group 1 is audio. trackManager is assigned only once onPlayerCreated has run.
        this.trackManager.selectTrack(1, track);
    }

    @Override
    public final void setCurrentQuality(int qualityIndex) {
        // Group 0 is video, so the index refers to the player's video tracks.
        this.trackManager.selectTrack(0, qualityIndex);
    }

    @Override
    public final void setPlaybackRate(float rate) {
        PlaybackControl player = this.player;
        if (player != null) {
            player.setPlaybackSpeed(rate);
        }
    }

    @Override
    public final void setSource(String source, String sourceMimeType, String playlistItem, float startTime, boolean isActive, float initialPlaybackRate) {
        com.brightcove.ima.b_2 resolver = this.urlResolver;
        this.sourceUrl = resolver.b(source);
        this.sourceType = r_2.h(sourceMimeType);
        AdProperties session = this.configProvider.getSession();
        // The session start index defaults to 0. Queued events flow at once only for an active
        // item at that index. For example, item 2 with start index 2 and isActive true qualifies.
        int playlistIndex = (session == null || this.configProvider.getSession().startIndex == null) ? 0 : this.configProvider.getSession().startIndex.intValue();
        boolean enqueueActive = isActive && this.itemIndex == playlistIndex;
        this.eventQueue.active = enqueueActive;
        this.sourceUrl = resolver.b(source);
        this.playbackRate = initialPlaybackRate;
        // -1 is kept as the no-start value. Otherwise seconds become ms, so 12.5 gives 12500.
        this.startPositionMs = startTime != -1.0f ? (int) (startTime * 1000.0f) : -1L;
        this.config = null;
        try {
            PlaylistItemParser configParser = this.configParser;
            this.config = configParser.parse(new JSONObject(playlistItem));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a parse failure, captionTracks keeps its previous value.
        if (this.config != null) {
            ArrayList tracks = new ArrayList<>();
            for (ChapterData track : (List<ChapterData>) this.config.getCaptionTracks()) {
                // Only tracks of kind CAPTIONS are kept, each rebuilt with its file URL resolved.
                if (track.getKind() == CaptionType.CAPTIONS) {
                    z_2 builder = new z_2(track);
                    builder.b = resolver.b(track.file);
                    tracks.add(new ChapterData(builder));
                }
            }
            this.captionTracks = tracks;
        }
        // The flag is set last, under the lock, so isActive sees it only after the source fields
        // are stored.
        synchronized (this) {
            this.active = isActive;
        }
    }

    @Override
    public final void setSubtitlesTrack(int trackId) {
        TrackManager trackManager = this.trackManager;
        if (trackManager != null) {
            trackManager.selectTrack(2, trackId);
        }
        // The index is stored even without a TrackManager, so onPlayerCreated can apply it later.
        this.subtitleTrackIndex = trackId;
    }

    @Override
    public final void stop() {
        // Stop fully releases the source and detaches the player, so playing again requires a
        // reload.
        resetState(true);
    }

    @Override
    public final void volume(float volume) {
        PlaybackControl player = this.player;
        if (player != null) {
            player.setVolume(volume);
            // The event is sent only when a player took the new volume.
            this.eventDispatcher.onVolumeChanged(this.playerId, volume);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
        boolean done = !playWhenReady;
        PlaybackControl player = this.player;
        int currentState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        AdProgressPoller poller = this.bufferMonitor;
        // Polling stops whenever playback is not requested. It starts only while the player is
        // playing and ready.
        if (done) {
            poller.cancelPolling();
        }
        if (player != null && player.isPlaying() && currentState == Player.STATE_READY) {
            poller.pollProgress();
        }
        PlayerEventDispatcher dispatcher = this.eventDispatcher;
        PlaybackEventsBuffer queue = this.eventQueue;
        if (playbackState == Player.STATE_READY) {
            // A seek is reported once the player becomes ready, before any state change event.
            reportPendingSeek();
            PlayerState state = this.stateHolder.state;
            // The paused state is sent only when the shared player state is already paused or
            // buffering and playback is not requested.
            if ((state == PlayerState.PAUSED || state == PlayerState.BUFFERING) && !playWhenReady) {
                dispatcher.onStateChanged(this.playerId, ProviderState.PAUSED);
            }
            String readyPlayerId = this.playerId;
            if (!this.stateReported) {
                this.stateReported = true;
                dispatcher.onReady(readyPlayerId);
            }
            if (playWhenReady) {
                // Marking the queue active before flushing sends everything held until now in
                // order and lets later events go straight through.
                queue.active = true;
                for (QueuedEvent event : (ArrayList<QueuedEvent>) queue.pendingEvents) {
                    queue.dispatch(event);
                }
                queue.pendingEvents.clear();
                this.errorHandler.onPlaying();
                TrackManager manager = this.trackManager;
                PlaybackControl activePlayer = this.player;
                manager.player = activePlayer;
                // The lists are built once per TrackManager, and only when the player has at least
                // one video or audio track.
                if (!manager.initialized) {
                    List videoTracks = activePlayer.getTracks(0);
                    List audioTracks = activePlayer.getTracks(1);
                    List textTracks = activePlayer.getTracks(2);
                    if (videoTracks.size() > 0 || audioTracks.size() > 0) {
                        int videoCount = videoTracks.size();
                        LinkedList qualityLevels = manager.qualityLevels;
                        String managerPlayerId = manager.playerId;
                        if (videoCount > 0) {
                            ArrayList levels = new ArrayList<>();
                            // An "Auto" entry is added only when there is more than one video
                            // track to choose between.
                            if (videoTracks.size() > 1) {
                                m1_2 autoLevel = new m1_2(1);
                                autoLevel.d = "Auto";
                                levels.add(new QualityLevel(autoLevel));
                            }
                            for (int i = 0; i < videoTracks.size(); i++) {
                                Format format = (Format) videoTracks.get(i);
                                // Trick-play tracks are not offered as quality levels.
                                if ((format.roleFlags & C.ROLE_FLAG_TRICK_PLAY) == 0) {
                                    int width = format.width;
                                    int height = format.height;
                                    int averageBitrate = format.averageBitrate;
                                    if (averageBitrate <= 0) {
                                        averageBitrate = format.peakBitrate;
                                    }
                                    m1_2 level = new m1_2(1);
                                    level.f = width;
                                    level.e = height;
                                    level.c = averageBitrate;
                                    // Each level keeps its source index into the player's video
                                    // tracks, which can differ from its position after trick-play
                                    // tracks are skipped and the list is sorted.
                                    level.a = i;
                                    levels.add(new QualityLevel(level));
                                }
                            }
                            // Levels are put in QualityLevel's natural order, reversed, and then
                            // renumbered by their final position.
                            Collections.sort(levels);
                            Collections.reverse(levels);
                            qualityLevels.clear();
                            for (int i = 0; i < levels.size(); i++) {
                                m1_2 level = new m1_2((QualityLevel) levels.get(i));
                                level.b = i;
                                qualityLevels.add(new QualityLevel(level));
                            }
                            int selected = manager.player.getTrackIndex(0);
                            int[] selectedIndices = manager.selectedIndices;
                            selectedIndices[0] = selected;
                            JSONArray levelsJson = manager.serializer.toJson(qualityLevels);
                            manager.eventDispatcher.onQualityLevels(managerPlayerId, levelsJson);
                            int selectedTrack = selectedIndices[0];
                            // The initial quality event uses the player's selected index into the
                            // video track list, and is sent only when that index is valid.
                            if (selectedTrack >= 0) {
                                QualityLevel initialLevel = manager.toQualityLevel((Format) videoTracks.get(selectedTrack));
                                manager.eventDispatcher.onVisualQuality(managerPlayerId, true, initialLevel, "initial choice");
                            }
                        } else {
                            // Audio-only media gets the existing level list and an all-zero
                            // initial quality.
                            JSONArray levelsJson = manager.serializer.toJson(qualityLevels);
                            manager.eventDispatcher.onQualityLevels(managerPlayerId, levelsJson);
                            m1_2 emptyLevel = new m1_2(1);
                            emptyLevel.f = 0;
                            emptyLevel.e = 0;
                            emptyLevel.c = 0;
                            emptyLevel.d = "0";
                            QualityLevel initialLevel = new QualityLevel(emptyLevel);
                            manager.eventDispatcher.onVisualQuality(managerPlayerId, true, initialLevel, "initial choice");
                        }
                        if (videoTracks.size() == 0) {
                            manager.updateAudioTracks(audioTracks);
                        }
                        CaptionsState captions = manager.captionsState;
                        ((PlaybackControl) captions.player).resetTrackOverrides();
                        int trackIndex = 0;
                        Serializable captionList;
                        while (true) {
                            int textCount = textTracks.size();
                            captionList = captions.tracks;
                            if (trackIndex >= textCount) {
                                break;
                            }
                            Format format = (Format) textTracks.get(trackIndex);
                            ChapterData track = null;
                            if (format != null && format.sampleMimeType != null) {
                                String formatId = format.id;
                                ChapterData parsed;
                                // Sideloaded tracks carry their JSON description after the prefix.
                                if (formatId != null && formatId.startsWith("SIDELOADED")) {
                                    // The JSON description starts after the 10-character
                                    // "SIDELOADED" prefix. A track whose JSON fails to parse is
                                    // skipped.
                                    String sideloadedJson = format.id.substring(10);
                                    try {
                                        parsed = JsonParsers.parseCaptionTrack(new JSONObject(sideloadedJson));
                                        if (parsed.label == null) {
                                            z_2 builder = new z_2(parsed);
                                            builder.e = "Unknown CC";
                                            parsed = new ChapterData(builder);
                                        }
                                        track = parsed;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String label = format.label;
                                    if (label == null) {
                                        // Labels fall back to the language, then to "Unknown CC".
                                        label = LabelUtil.orDefault(format.language, "Unknown CC");
                                    }
                                    String labelSourceId = format.id;
                                    if (labelSourceId != null && labelSourceId.contains(":")) {
                                        // Takes the part after the first colon when it contains
                                        // the label. For example, id "3:English (CC)" with label
                                        // "English" yields "English (CC)".
                                        String suffix = format.id.split(":")[1];
                                        if (suffix.contains(label)) {
                                            label = suffix;
                                        }
                                    }
                                    z_2 builder = new z_2(19, 0);
                                    // Default is set when the selection flags include the default
                                    // bit. Other bits do not matter.
                                    builder.c = (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
                                    builder.d = CaptionType.CAPTIONS;
                                    builder.b = format.id;
                                    builder.e = label;
                                    parsed = new ChapterData(builder);
                                    track = parsed;
                                }
                            }
                            if (track != null) {
                                List trackList = (List) captionList;
                                // Tracks equal to one already listed are skipped.
                                if (!trackList.contains(track)) {
                                    Boolean defaultFlag = track.isDefault;
                                    boolean isDefault = defaultFlag != null ? defaultFlag.booleanValue() : false;
                                    if (format != null) {
                                        String sampleMimeType = format.sampleMimeType;
                                        if (sampleMimeType != null && (sampleMimeType.equals("application/cea-608")
                                                || format.sampleMimeType.equals("application/cea-708"))) {
                                            // CEA-608 or CEA-708 tracks are marked as embedded. If
                                            // there are several, the last one wins.
                                            captions.embeddedTrackIndex = trackIndex;
                                        }
                                    }
                                    // The "Off" entry is inserted before the first real track, so
                                    // list index 0 always means off, which matches the initial
                                    // defaultListIndex.
                                    if (trackList.isEmpty()) {
                                        z_2 offBuilder = new z_2(19, 0);
                                        offBuilder.b = "off";
                                        offBuilder.d = CaptionType.CAPTIONS;
                                        offBuilder.e = "Off";
                                        offBuilder.c = Boolean.FALSE;
                                        trackList.add(new ChapterData(offBuilder));
                                    }
                                    trackList.add(track);
                                    int listIndex = trackList.size() - 1;
                                    ((IndexMap) captions.trackIndexMap).put(listIndex, trackIndex);
                                    if (isDefault) {
                                        captions.defaultListIndex = listIndex;
                                        captions.defaultTrackIndex = trackIndex;
                                    }
                                }
                            }
                            trackIndex++;
                        }
                        List trackList = (List) captionList;
                        // The list is sent to both dispatchers only when a real track exists
                        // beyond "Off".
                        if (trackList.size() > 1) {
                            int defaultIndex = captions.defaultListIndex;
                            CaptionsListEvent captionsEvent = new CaptionsListEvent((Player2) captions.configProvider, trackList, defaultIndex);
                            EventBus sender = (CaptionEventSource) captions.primaryDispatcher;
                            CaptionsEventType eventType = CaptionsEventType.CAPTIONS_LIST;
                            sender.dispatch(eventType, captionsEvent);
                            ((CaptionEventSource) captions.secondaryDispatcher).dispatch(eventType, captionsEvent);
                        }
                        PlaybackControl captionsPlayer = (PlaybackControl) captions.player;
                        // With no default, index -1 is selected and text output is not enabled.
                        captionsPlayer.selectTrack(2, captions.defaultTrackIndex);
                        if (captions.defaultTrackIndex != -1) {
                            captionsPlayer.enableTextTrack();
                        }
                        manager.initialized = true;
                    }
                }
                dispatcher.onStateChanged(this.playerId, ProviderState.PLAYING);
            }
            this.resumeAfterBuffer = playWhenReady || this.resumeAfterBuffer;
            return;
        }
        // Buffering is reported only for items that are not active.
        if (playbackState == Player.STATE_BUFFERING && this.resumeAfterBuffer && !isActive()) {
            dispatcher.onStateChanged(this.playerId, ProviderState.BUFFERING);
            return;
        }
        if (playbackState == Player.STATE_ENDED) {
            // A seek that ends playback is reported before COMPLETE. The queue is told of
            // completion, and polling stops.
            reportPendingSeek();
            dispatcher.onStateChanged(this.playerId, ProviderState.COMPLETE);
            queue.onComplete();
            poller.cancelPolling();
        }
    }
}
