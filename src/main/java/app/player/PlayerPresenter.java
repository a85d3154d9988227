/*
 * Drives the main control bar's observable state from player events. Its lifecycle is setup, then
 * events, then unregisterControls, then release: setup subscribes this object on every bus and on
 * the device-info cue set and seeds defaults, unregisterControls removes those subscriptions, and
 * release nulls the references. Position, duration and stream type flow through updatePosition
 * from both time and seek-completed events. Next-button state is recomputed by updateNextButton
 * from the playback-state, ad-state and ad-break-end handlers.
 */
package app.player;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import ads.ima.DispatchRunnable;
import app.controls.AdController;
import app.controls.Availability;
import app.controls.ChapterCallbacks;
import app.controls.SettingsCallbacks;
import app.player.api.Player2;
import app.uistate.UiStateListener;
import app.webbridge.AdPlayerController;
import app.webbridge.NextUpItemEvent;
import app.webbridge2.CuesCallback;
import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.BufferEventSource;
import dispatch.CaptionEventSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsources.TimeEventSource;
import bus.SetupBus;
import bus.VolumeBus;
import config.AdProperties;
import app.thumbnails.ThumbnailProvider;
import eventsource.MainThreadPoster;
import listeners.AdEventListeners;
import listeners.PlayerEventListeners;
import media.MediaItemData;
import feed.FeedListener;
import playlist.PlaylistRequest;
import seekevents.SeekRangeEvent;
import seekrange.SeekRange;
import captions.ChapterData;

import events.AdBreakEvent;
import events.AdCompleteEvent2;
import events.AdEvent2;
import events.AdStopEvent;
import events.BufferChangeEvent;
import events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import events.MuteEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import events.PlaybackRateChangedEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;

import java.util.Iterator;
import java.util.List;

import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.media.captions.CaptionType;

/**
 * Presenter for the main control bar. It subscribes to setup, player, playlist, mute, fullscreen,
 * seek, caption, buffer, ad and seek-range events in setup and turns them into the values held
 * by started, playing, duration and the other public fields. Every enable decision goes through
 * setEnabled below.
 */
public final class PlayerPresenter extends ToggleControl implements com.jwplayer.b.a.a.a_2.a_3, Player2.PlayerListener,
        AdEventListeners.OnAdBreakEndListener, AdEventListeners.OnAdBreakStartListener,
        PlayerEventListeners.OnBufferChangeListener, PlayerEventListeners.OnCaptionsChangedListener,
        PlayerEventListeners.OnCaptionsListListener, PlayerEventListeners.OnErrorListener,
        PlayerEventListeners.OnFirstFrameListener, PlayerEventListeners.OnFullscreenListener,
        PlayerEventListeners.OnIdleListener, PlayerEventListeners.OnMuteListener,
        PlayerEventListeners.OnPauseListener, PlayerEventListeners.OnPlayListener,
        PlayerEventListeners.OnPlaybackRateChangedListener, PlayerEventListeners.OnPlaylistCompleteListener,
        PlayerEventListeners.OnPlaylistItemListener, PlayerEventListeners.OnPlaylistListener,
        PlayerEventListeners.OnSeekListener, PlayerEventListeners.OnSeekedListener,
        PlayerEventListeners.OnSetupErrorListener, PlayerEventListeners.OnTimeListener,
        CuesCallback, FeedListener {
    public EventHub eventDispatcher;
    public AdPresenter adHandler;
    /**
     * Index of the current playlist item, set in onPlaylistLoaded and compared against
     * playlistSize in updateNextButton.
     */
    public int currentIndex;
    /**
     * Current caption track index taken from caption events. Only values above 0 make
     * playlistIndexValid true, and a positive value together with pendingSeek makes
     * onPlaylistItemsLoaded reselect that track.
     */
    public int currentPlaylistIndex;
    public AdPlayerController playerInstance;
    public PlaylistRequest listenerRegistry;
    public Availability viewRenderer;
    /**
     * Set by updateHasPlaylist and 0 before that, which makes hasNext false for any index, since 0
     * < -1 fails.
     */
    public int playlistSize;
    public Handler handler;
    public PlayerControlsViewModel stateHandler;
    public Player2 mediaSource;
    public ThumbnailProvider timeFormatter;

    public MutableLiveData started;
    public MutableLiveData errorMessage;
    public MutableLiveData captionState;
    public MutableLiveData playing;
    public MutableLiveData nextEnabled;
    public MutableLiveData atLiveEdge;
    public MutableLiveData streamType;
    public MutableLiveData mutedState;
    public MutableLiveData volume;
    public MutableLiveData hasMultiplePlaylistItems;
    public MutableLiveData hasThumbnails;
    public MutableLiveData fullscreenEnabled;
    public MutableLiveData controlsVisible;
    public MutableLiveData autoStart;
    public MutableLiveData duration;
    public MutableLiveData position;
    public MutableLiveData currentTime;
    public MutableLiveData isLive;
    public MutableLiveData isDvr;
    public MutableLiveData playlist;
    public MutableLiveData captions;
    public MutableLiveData ready;
    public MutableLiveData loaded;
    public MutableLiveData playlistIndexValid;
    public MutableLiveData playlistDuration;

    /**
     * Set true by onPlaybackStarted and reset to false on each new item; onIdle enables the
     * controls only while it is false.
     */
    public boolean firstFrameSeen;
    /**
     * When true and currentPlaylistIndex is positive, onPlaylistItemsLoaded reapplies that track
     * instead of taking the event's list.
     */
    public boolean pendingSeek;
    public ChapterCallbacks playerController;
    public SettingsCallbacks playerView;
    public AdBreakTracker playerEvents;
    public AdSchedule playlistEvents;
    public VolumeBus muteEvents;
    public FullscreenBus fullscreenEvents;
    public TimeEventSource seekEvents;
    public CaptionEventSource captionEvents;
    public BufferEventSource bufferEvents;
    public SetupBus setupEvents;
    public AdBreakSource adEvents;
    public MainThreadPoster seekRangeEvents;

    /**
     * Bus, LiveData and collaborator fields are not assigned here and must be set before setup,
     * which dereferences them.
     */
    public PlayerPresenter(EventHub eventDispatcher, AdController availability, UiStateListener view, AdController callbackController) {
        super(eventDispatcher, availability, view, callbackController);
    }

    @Override
    public final void setup(AdProperties aPIPlayerConfig) {
        super.setup(aPIPlayerConfig);
        this.listenerRegistry.listeners.add(this);
        this.setupEvents.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.muteEvents.addListener(com.longtailvideo.jwplayer.core.a.b.s_2.MUTE, this);
        this.fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        this.seekEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        this.seekEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        this.seekEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        this.captionEvents.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, this);
        this.captionEvents.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, this);
        this.bufferEvents.addListener(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        this.seekRangeEvents.addListener(com.jwplayer.b.a.a.b_2.SEEK_RANGE, this);
        this.duration.setValue(0.0D);
        this.currentTime.setValue(0.0D);
        // A null mute setting in the config counts as not muted.
        Boolean muted = aPIPlayerConfig.mute;
        this.mutedState.setValue(muted != null ? muted : false);
        boolean hasMultiple = false;
        this.hasMultiplePlaylistItems.setValue(false);
        this.playlistIndexValid.setValue(false);
        this.loaded.setValue(false);
        this.playing.setValue(false);
        this.isLive.setValue(false);
        this.isDvr.setValue(false);
        // hasThumbnails, not hasMultiplePlaylistItems, reflects the config playlist: 3 items give
        // true, while 1 item or a null list gives false.
        List playlistLength = aPIPlayerConfig.playlist;
        if (playlistLength != null && playlistLength.size() > 1) {
            hasMultiple = true;
        }
        this.hasThumbnails.setValue(hasMultiple);
        this.fullscreenEnabled.setValue(false);
        this.controlsVisible.setValue(false);
        this.autoStart.setValue(aPIPlayerConfig.autoStart);
        this.nextEnabled.setValue(false);
        // Posted to the handler instead of run here, so it executes on the handler's thread after
        // setup has returned.
        DispatchRunnable dispatch = new DispatchRunnable(5, this, this.stateHandler);
        this.handler.post(dispatch);
        this.streamType.setValue(com.jwplayer.ui.b.b_2.UNKNOWN);
        // Registers this object as a CuesCallback on the player's device info; unregisterControls
        // removes it.
        this.playerInstance.deviceInfo.seenCues.add(this);
        this.playlist.setValue(null);
        this.errorMessage.setValue(null);
        // The caption track index restarts at 0, which playlistIndexValid treats as invalid.
        this.currentPlaylistIndex = 0;
    }

    @Override
    public final void onVolumeUpdate(BufferChangeEvent volumePayload) {
        // A duration of -1 (live) is skipped. Otherwise the stored value is bufferPercent percent
        // of the duration, truncated and made non-negative: 40 percent of 120.0 gives 48, and 50
        // percent of a DVR duration of -300.0 gives -150, stored as 150.
        double totalDuration = volumePayload.duration;
        if (totalDuration != -1.0D) {
            int vol = Double.valueOf(volumePayload.bufferPercent * totalDuration / 100.0D).intValue();
            this.volume.setValue(Math.abs(vol));
        }
    }

    @Override
    public final void onPlaylistIndexChanged(CaptionsChangedEvent payload) {
        this.currentPlaylistIndex = payload.currentTrack;
        // Track index 0 counts as not valid, so only 1 and above set true.
        this.playlistIndexValid.setValue(payload.currentTrack > 0);
    }

    @Override
    public final void onErrorChanged(PlaybackRateChangedEvent payload) {
        // errorMessage receives the event's playbackRate value; it is otherwise cleared to null in
        // setup and on each new item.
        this.errorMessage.setValue(payload.playbackRate);
    }

    @Override
    public final void onMuteStateChanged(MuteEvent payload) {
        this.mutedState.setValue(payload.mute);
    }

    @Override
    public final void onPositionUpdate(SeekedEvent payload) {
        // A seek-completed event carries only a position, so the last known duration is reused.
        // Before any time event this is 0.0, which updatePosition classes as VOD.
        Double duration = (Double) this.duration.getValue();
        double knownDuration = duration != null ? duration : 0.0D;

        this.updatePosition(payload.position, knownDuration);
        // ready goes false when a seek completes and true when a seek starts, in both cases only
        // while no cast session is connected.
        if (!this.playerInstance.isCastConnected()) {
            this.ready.setValue(false);
        }

    }

    @Override
    public final void onTimeUpdate(TimeEvent payload) {
        this.updatePosition(payload.position, payload.duration);
    }

    @Override
    public final void onPositionChanged(SeekEvent payload) {
        // The seek offset is passed through timeFormatter and the resulting thumbnail is stored as
        // the position value.
        this.position.setValue(this.timeFormatter.getThumbnail(payload.offset));
        if (!this.playerInstance.isCastConnected()) {
            this.ready.setValue(true);
        }

    }

    @Override
    public final void onPlaylistItemsLoaded(CaptionsListEvent plrEvent) {
        // While a positive track index is pending, the player is told to reselect it and the
        // incoming list is ignored, so playlist and hasMultiplePlaylistItems keep their previous
        // values.
        if (this.currentPlaylistIndex > 0 && this.pendingSeek) {
            this.playerInstance.setSubtitleTrack(this.currentPlaylistIndex);
            return;
        }

        List list = plrEvent.captions;
        this.playlist.setValue(list);
        this.currentPlaylistIndex = plrEvent.currentTrack;
        // A single entry means there is no choice. A list of 2 or more sets
        // hasMultiplePlaylistItems and recomputes validity, while 0 or 1 entries leave
        // playlistIndexValid unchanged. captions must be non-null here.
        if (list.size() >= 2) {
            this.hasMultiplePlaylistItems.setValue(true);
            this.playlistIndexValid.setValue(this.currentPlaylistIndex > 0);
        } else {
            this.hasMultiplePlaylistItems.setValue(false);
        }

    }

    @Override
    public final void onPlaylistDurationChanged(SeekRangeEvent rangeEvent) {
        // The stored SeekRange supplies the live-edge threshold that updatePosition reads.
        this.playlistDuration.setValue(rangeEvent.seekRange);
    }

    // A duration of -1 marks a live stream, anything below it a DVR stream.
    public final void updatePosition(double currentTimePayload, double durationPayload) {
        if (durationPayload == -1.0D) {
            this.isLive.setValue(Boolean.TRUE);
            this.isDvr.setValue(false);
            this.streamType.setValue(com.jwplayer.ui.b.b_2.LIVE);
        } else if (durationPayload < -1.0D) {
            this.isDvr.setValue(Boolean.TRUE);
            this.isLive.setValue(false);
            this.streamType.setValue(com.jwplayer.ui.b.b_2.DVR);
        } else {
            this.streamType.setValue(com.jwplayer.ui.b.b_2.VOD);
            this.isLive.setValue(false);
            this.isDvr.setValue(false);
        }

        this.duration.setValue(durationPayload);
        SeekRange seekRange = (SeekRange) this.playlistDuration.getValue();
        // Without a seek range the threshold defaults to 30.
        long threshold = seekRange != null ? seekRange.threshold : 30L;
        // A negative position, as reported for DVR, is shifted by the window length: position -20
        // with duration -120 becomes 100.
        if (currentTimePayload < 0.0D) {
            currentTimePayload += Math.abs(durationPayload);
        }

        this.currentTime.setValue(currentTimePayload);
        // A plain live stream is always at the edge. Otherwise the position is compared with the
        // absolute threshold, not with the distance from the end: 100 >= 30 gives true, 10 gives
        // false, and a VOD position of 45 also gives true.
        boolean view = durationPayload == -1.0D || currentTimePayload >= (double) threshold;
        this.atLiveEdge.setValue(view);
    }

    @Override
    public final void onCuesLoaded(FirstFrameEvent plrEvent) {
        // On the first frame, runs a script that passes the page player's cues as JSON to
        // WebResultHandler.getCues. The controls are enabled immediately, without waiting for a
        // result.
        this.playerInstance.scriptRunner.a("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));");
        this.setEnabled(true);
    }

    @Override
    public final void onCuesAvailable(List cuesList) {
        this.captions.setValue(cuesList);
    }

    public final void updateNextButton() {
        // hasNext needs at least one item after currentIndex: with playlistSize 3, index 1 gives
        // true and index 2 gives false. A null playing value counts as not playing, so next stays
        // disabled until playback is reported.
        boolean hasNext = this.currentIndex < this.playlistSize - 1;
        Boolean playingValue = (Boolean) this.playing.getValue();
        boolean isPlaying = playingValue != null ? playingValue : false;
        this.nextEnabled.setValue(isPlaying && hasNext);
    }

    @Override
    public final void onPlaylistLoaded(PlaylistItemEvent plrEvent) {
        this.currentIndex = plrEvent.index;
        // The caption state starts at 101 and becomes 103 if any track has the THUMBNAILS kind.
        // The same scan runs again after the resets below. A null track list skips both scans.
        this.captionState.setValue(101);
        MediaItemData item = plrEvent.item;
        List trackList = item.getTracks();
        if (trackList != null) {
            Iterator trackIterator = trackList.iterator();

            while (trackIterator.hasNext()) {
                ChapterData track = (ChapterData) trackIterator.next();
                if (track.getKind().equals(CaptionType.THUMBNAILS)) {
                    this.captionState.setValue(103);
                }
            }

        }

        // Per-item state is reset: duration and time go to 0, firstFrameSeen and started to false,
        // and the error is cleared. The controls then stay disabled until a first-frame, error or
        // playback event enables them.
        this.loaded.setValue(false);
        this.duration.setValue(0.0D);
        this.currentTime.setValue(0.0D);
        this.firstFrameSeen = false;
        this.started.setValue(false);
        this.errorMessage.setValue(null);
        this.setEnabled(false);
        if (trackList != null) {
            Iterator itemTracks = trackList.iterator();

            while (itemTracks.hasNext()) {
                ChapterData track = (ChapterData) itemTracks.next();
                if (track.getKind() == CaptionType.THUMBNAILS) {
                    this.captionState.setValue(103);
                }
            }
        }

    }

    @Override
    public final void onAdBreakEnded(AdCompleteEvent2 adBreakEndPayload) {
        // While locked, the end of an ad break leaves the controls as they are and the next button
        // is not refreshed.
        if (!this.locked) {
            this.setEnabled(true);
            this.updateNextButton();
        }
    }

    @Override
    public final void onReadyStateChanged() {
        // The enabled state is the inverse of the listener host's hidden flag.
        this.setEnabled(!this.listenerHost.hidden);
    }

    @Override
    public final void onIdle() {
        // Idle before the first frame keeps the controls enabled, while idle after playback has
        // begun disables them.
        this.setEnabled(!this.firstFrameSeen);
    }

    @Override
    public final void setSuppressed(boolean isLocked) {
        // locked is always stored, but the enabled state changes only in LOADING, PLAYING or
        // PAUSED. In other states, only onAdBreakEnded consults the lock later.
        this.locked = isLocked;
        UiState state = (UiState) this.tracks.stateHolder.getValue();
        if (state == UiState.LOADING || state == UiState.PLAYING || state == UiState.PAUSED) {
            this.setEnabled(!isLocked);
        }
    }

    @Override
    public final void onAdStarted(AdEvent2 adBreakPayload) {
        this.setEnabled(true);
    }

    @Override
    public final void onAdStateChanged(PlayEvent adBreakStatePayload) {
        // The host is hidden unless the player has only a post-roll.
        this.listenerHost.setHidden(!this.playerInstance.hasPostRollOnly());
        this.updateNextButton();
    }

    @Override
    public final void onPlayStarted(SetupErrorEvent aPIPlayerConfig) {
        // Error payloads enable the controls, unhide the host and mark started. Unlike
        // onPlaybackStarted, this does not set firstFrameSeen, so a later idle still leaves the
        // controls enabled.
        this.setEnabled(true);
        this.listenerHost.setHidden(false);
        this.started.setValue(true);
    }

    @Override
    public final void onPlaybackStarted(AdStopEvent stopEvent) {
        this.firstFrameSeen = true;
        this.setEnabled(true);
        this.listenerHost.setHidden(false);
        this.started.setValue(true);
    }

    @Override
    public final void onPlaybackStateChanged(FullscreenEvent aPIPlayerEventManager) {
        // playing is taken from the event's fullscreen field. The next button is refreshed from
        // it, the controls stay enabled except in UiState IDLE, and the view model's group states
        // are recomputed.
        this.playing.setValue(aPIPlayerEventManager.fullscreen);
        this.updateNextButton();
        this.setEnabled(this.tracks.stateHolder.getValue() != UiState.IDLE);
        this.stateHandler.updateGroupStates();
    }

    public final void stopRenderer() {
        SettingsCallbacks settings = this.playerView;
        // Turns the settings toggle off only if it is currently on.
        if (settings.isSettingsChecked()) {
            settings.setSettingsEnabled(false);
        }

    }

    @Override
    public final void onAdBreakStart(AdBreakEvent plrEvent) {
        // The controls are disabled at ad break start; onAdBreakEnded re-enables them unless
        // locked.
        this.setEnabled(false);
    }

    @Override
    public final void updateHasPlaylist(PlaylistEvent plrEvent) {
        // playlistSize feeds updateNextButton, and hasThumbnails becomes true for more than one
        // item, the same rule setup applies to the config.
        this.playlistSize = plrEvent.playlist.size();
        int size = plrEvent.playlist.size();
        Boolean multiple;
        if (size > 1) {
            multiple = Boolean.TRUE;
        } else {
            multiple = false;
        }
        this.hasThumbnails.setValue(multiple);
    }

    @Override
    public final void onNextUpLoaded(NextUpItemEvent result) {
        // A next-up item here, or an image result below, can only set hasThumbnails to true;
        // neither sets it back to false.
        if ((MediaItemData) result.item != null) {
            this.hasThumbnails.setValue(true);
        }
    }

    @Override
    public final void onItemsLoaded(com.airbnb.lottie.animation.content.c_2 img) {
        if (img.a != null) {
            this.hasThumbnails.setValue(true);
        }
    }

    /**
     * Removes exactly what setup added, plus the device-info and registry listeners. It
     * dereferences the buses, so it must run before release nulls them.
     */
    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        this.setupEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.muteEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.s_2.MUTE, this);
        this.fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        this.seekEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        this.seekEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        this.seekEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        this.captionEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, this);
        this.captionEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, this);
        this.bufferEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        this.seekRangeEvents.removeListener(com.jwplayer.b.a.a.b_2.SEEK_RANGE, this);
        this.playerInstance.deviceInfo.seenCues.remove(this);
        this.listenerRegistry.listeners.remove(this);
    }

    /**
     * Every enable request passes three gates: the request itself, adHandler.enabled (the controls
     * container's, null counting as off), and the player not having ended. setEnabled(true) can therefore still leave the controls disabled. A
     * null argument throws when unboxed.
     */
    @Override
    public final void setEnabled(Boolean aBoolean) {
        boolean adsAllowed = Boolean.TRUE.equals(this.adHandler.enabled.getValue());
        super.setEnabled(aBoolean && adsAllowed && !this.playerInstance.ended);
    }

    @Override
    public final void release() {
        // After this, setup cannot run again until every bus, playerInstance and listenerRegistry
        // has been reassigned, because setup dereferences them.
        super.release();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.seekEvents = null;
        this.muteEvents = null;
        this.captionEvents = null;
        this.bufferEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.seekRangeEvents = null;
        this.playerInstance = null;
        this.listenerRegistry = null;
    }

    @Override
    public final void handleEvent(Player2 plrEvent) {
        // Only stores the Player2 reference.
        this.mediaSource = plrEvent;
    }
}
