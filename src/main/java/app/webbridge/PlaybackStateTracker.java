/*
 * Keeps a snapshot of player state built from playback, ad, playlist, track, volume, fullscreen
 * and setup events. The constructor registers this object with each event source under the keys it
 * handles; each callback then overwrites one or a few fields, so a field holds the value from the
 * latest matching event. getPlayerState returns the cached PlayerState, reset restores
 * start-of-playlist defaults from the settings, and setControlsVisible swaps the settings for a
 * rebuilt instance whose UI config shows or hides the player-controls container.
 */
package app.webbridge;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.ads.AdClient;

import config.AdProperties;
import config.LinkBuilder;
import config.UiSettings;

import events.AdCompleteEvent;
import events.AdPauseEvent;
import events.PlayStateEvent;
import events.AdTimeEvent;
import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import events.PlaybackRateChangedEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import events.VolumeEvent;

import eventsources.AdBreakSource;
import eventsource.AudioEventSource;
import eventsource.BufferEventSource;
import dispatch.CaptionEventSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsources.LevelEventSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import bus.SetupBus;
import eventsources.TimeEventSource;
import bus.VolumeBus;

import listeners.AdEventListeners;
import listeners.PlayerEventListeners;

import media.MediaItemData;

import java.util.List;

public final class PlaybackStateTracker implements AdEventListeners.AdCompleteListener, AdEventListeners.AdPauseListener,
        AdEventListeners.AdPlayListener, AdEventListeners.AdTimeListener, PlayerEventListeners.AudioTrackChangedListener,
        PlayerEventListeners.AudioTracksListener, PlayerEventListeners.BufferChangeListener,
        PlayerEventListeners.BufferListener, PlayerEventListeners.CaptionsChangedListener,
        PlayerEventListeners.CaptionsListListener, PlayerEventListeners.CompleteListener,
        PlayerEventListeners.ControlBarVisibilityListener, PlayerEventListeners.ErrorListener,
        PlayerEventListeners.FullscreenListener, PlayerEventListeners.IdleListener,
        PlayerEventListeners.LevelsChangedListener, PlayerEventListeners.LevelsListener,
        PlayerEventListeners.MuteListener, PlayerEventListeners.PauseListener, PlayerEventListeners.PlayListener,
        PlayerEventListeners.PlaybackRateChangedListener, PlayerEventListeners.PlaylistListener,
        PlayerEventListeners.PlaylistItemListener, PlayerEventListeners.SeekedListener,
        PlayerEventListeners.SetupErrorListener, PlayerEventListeners.TimeListener,
        PlayerEventListeners.VisualQualityListener, PlayerEventListeners.VolumeListener, PlayerStateProvider {
    /**
     * Taken from PLAYLIST events, or from playerSettings.playlist on reset, which may leave it
     * null.
     */
    public List playlist;
    /**
     * Set from PLAYLIST_ITEM events; reset puts it back to 0.
     */
    public int playlistIndex;
    public boolean fullscreen;
    public List levels;
    /**
     * Copied from TIME and SEEKED events; AdProgressPoller supplies TIME values in seconds,
     * negative for time-shifted streams.
     */
    public double position;
    /**
     * Position inside the current ad from AD_TIME events, zeroed on ad completion, on a new
     * playlist item and on reset.
     */
    public double adPosition;
    /**
     * Set only by TIME events, so a seek leaves the previous duration in place.
     */
    public double duration;
    public List captionTracks;
    public List audioTracks;
    /**
     * Starts at IDLE; every state callback overwrites it without looking at the previous value, so
     * the last event wins.
     */
    public PlayerState state = PlayerState.IDLE;
    /**
     * Replaced rather than changed by setControlsVisible; reset reads playlist and mute from
     * whichever instance it holds at that moment.
     */
    public AdProperties playerSettings;
    /**
     * Defaults to false when the settings leave mute null.
     */
    public boolean muted;

    public PlaybackStateTracker(AdBreakTracker playbackEvents, AdBreakSource timelineStateEvents,
            AudioEventSource audioEvents, BufferEventSource bufferEvents, CaptionEventSource captionEvents,
            AdSchedule playlistEvents, LevelEventSource levelEvents, TimeEventSource timeEvents,
            VolumeBus volumeBus, EventHub eventHub, FullscreenBus fullscreenBus, SetupBus setupEvents,
            AdProperties settings) {
        // playerSettings and muted are set before any addListener call, so an event delivered
        // during registration already finds them.
        this.playerSettings = settings;
        // getClass() only forces a NullPointerException if the UI config is missing; nothing is
        // read from it.
        settings.uiConfig.getClass();
        Boolean mute = this.playerSettings.mute;
        this.muted = mute != null ? mute.booleanValue() : false;
        // Playback events drive most state changes, while the timeline source at the end feeds the
        // four ad callbacks.
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        captionEvents.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, this);
        captionEvents.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, this);
        fullscreenBus.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        setupEvents.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEKED, this);
        levelEvents.addListener(com.longtailvideo.jwplayer.core.a.b.m_2.LEVELS, this);
        levelEvents.addListener(com.longtailvideo.jwplayer.core.a.b.m_2.VISUAL_QUALITY, this);
        audioEvents.addListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACKS, this);
        audioEvents.addListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACK_CHANGED, this);
        volumeBus.addListener(com.longtailvideo.jwplayer.core.a.b.s_2.MUTE, this);
        volumeBus.addListener(com.longtailvideo.jwplayer.core.a.b.s_2.VOLUME, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        eventHub.addListener(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLBAR_VISIBILITY, this);
        bufferEvents.addListener(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, this);
        levelEvents.addListener(com.longtailvideo.jwplayer.core.a.b.m_2.LEVELS_CHANGED, this);
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, this);
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PAUSE, this);
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_COMPLETE, this);
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_TIME, this);
    }

    @Override
    public final void onVolume(VolumeEvent volumeEvent) {
        // Like the other getClass-only callbacks, this is just a null check on the event and
        // stores nothing.
        volumeEvent.getClass();
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        this.playlist = playlistEvent.playlist;
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        // A seek updates position only; duration keeps its last TIME value.
        this.position = seekedEvent.position;
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        // Ad pauses and content pauses map to the same PAUSED value, so getPlayerState alone
        // cannot tell them apart.
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent) {
        playbackRateChangedEvent.getClass();
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        captionsChangedEvent.getClass();
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        this.state = PlayerState.PLAYING;
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        // Setup failures and playback errors both end in ERROR; any later state event such as PLAY
        // or IDLE overwrites it.
        this.state = PlayerState.ERROR;
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Negative values pass through unchanged: a time-shifted stream at -15 s of a -60 s window
        // stores position -15.0 and duration -60.0.
        this.position = timeEvent.position;
        this.duration = timeEvent.duration;
    }

    @Override
    public final void onComplete() {
        this.state = PlayerState.COMPLETE;
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        levelsChangedEvent.getClass();
    }

    @Override
    public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreen = fullscreenEvent.fullscreen;
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        this.state = PlayerState.PAUSED;
    }

    @Override
    public final void onIdle() {
        this.state = PlayerState.IDLE;
    }

    @Override
    public final void onLevels(LevelsEvent levelsEvent) {
        this.levels = levelsEvent.levels;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        this.state = PlayerState.ERROR;
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        // Overrides the value taken from playerSettings.mute until the next reset rereads it.
        this.muted = muteEvent.mute;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
        audioTrackChangedEvent.getClass();
    }

    @Override
    public final void onControlBarVisibility(ControlBarVisibilityEvent controlBarVisibilityEvent) {
        controlBarVisibilityEvent.getClass();
    }

    @Override
    public final PlayerState getPlayerState() {
        return this.state;
    }

    public final void setControlsVisible(boolean visible) {
        UiSettings uiSettings;
        // Both branches start from the current uiConfig, so groups other than the player-controls
        // container keep their settings.
        if (visible) {
            UiSettings builder = new UiSettings(this.playerSettings.uiConfig);
            UiGroup group = UiGroup.PLAYER_CONTROLS_CONTAINER;
            // group is fixed to PLAYER_CONTROLS_CONTAINER, so only that case runs and sets
            // showPlayerControlsContainer; the other cases map each UiGroup to its own flag.
            switch (group) {
                case OVERLAY:
                    builder.showOverlay = true;
                    break;
                case CONTROLBAR:
                    builder.showControlbar = true;
                    break;
                case CENTER_CONTROLS:
                    builder.showCenterControls = true;
                    break;
                case NEXT_UP:
                    builder.showNextUp = true;
                    break;
                case SIDE_SEEK:
                    builder.showSideSeek = true;
                    break;
                case ERROR:
                    builder.showError = true;
                    break;
                case PLAYLIST:
                    builder.showPlaylist = true;
                    break;
                // Every settings-submenu case also sets showSettingsMenu, so a submenu is never
                // enabled without its parent menu.
                case SETTINGS_QUALITY_SUBMENU:
                    builder.showSettingsMenu = true;
                    builder.showQualitySubmenu = true;
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    builder.showSettingsMenu = true;
                    builder.showCaptionsSubmenu = true;
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    builder.showSettingsMenu = true;
                    builder.showPlaybackSubmenu = true;
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    builder.showSettingsMenu = true;
                    builder.showAudioTracksSubmenu = true;
                    break;
                case SETTINGS_MENU:
                    builder.showSettingsMenu = true;
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    builder.showPlayerControlsContainer = true;
                    break;
                case CASTING_MENU:
                    builder.showCastingMenu = true;
                    break;
                case CHAPTERS:
                    builder.showChapters = true;
                    break;
                default:
                    break;
            }
            uiSettings = builder.build();
        } else {
            UiSettings builder = new UiSettings(this.playerSettings.uiConfig);
            builder.hide(UiGroup.PLAYER_CONTROLS_CONTAINER);
            uiSettings = builder.build();
        }
        // The field is replaced with a new AdProperties built from the old one plus the new
        // uiSettings.
        LinkBuilder settingsBuilder = new LinkBuilder(this.playerSettings);
        settingsBuilder.uiConfig = uiSettings;
        this.playerSettings = new AdProperties(settingsBuilder);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        bufferChangeEvent.getClass();
    }

    public final void reset() {
        // Only playback, playlist, mute and per-item values are reset; fullscreen, levels and
        // captionTracks keep their current values.
        this.state = PlayerState.IDLE;
        List list = this.playerSettings.playlist;
        this.playlist = list;
        this.playlistIndex = 0;
        if (list != null) {
            int size = list.size();
            int index = this.playlistIndex;
            if (size > index) {
                MediaItemData mediaItemData = (MediaItemData) this.playlist.get(index);
            }
        }
        this.playerSettings.uiConfig.getClass();
        Boolean mute = this.playerSettings.mute;
        // Mute is read again from the settings, dropping any MUTE event received since
        // construction.
        this.muted = mute != null ? mute.booleanValue() : false;
        // These four assignments match onPlaylistItem, so starting over and moving to a new item
        // clear the same per-item data.
        this.audioTracks = null;
        this.position = 0.0d;
        this.adPosition = 0.0d;
        this.duration = 0.0d;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Only per-item data is cleared; levels and captionTracks stay until their own events
        // replace them.
        this.playlistIndex = playlistItemEvent.index;
        this.audioTracks = null;
        this.position = 0.0d;
        this.adPosition = 0.0d;
        this.duration = 0.0d;
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent audioTracksEvent) {
        this.audioTracks = audioTracksEvent.tracks;
    }

    @Override
    public final void onAdPlayEvent(PlayStateEvent adPlayEvent) {
        this.state = PlayerState.PLAYING;
    }

    @Override
    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // IMA_DAI completion puts the state back to PLAYING while any other ad client marks
        // COMPLETE; adPosition is zeroed in both cases.
        if (adCompleteEvent.adClient == AdClient.IMA_DAI) {
            this.state = PlayerState.PLAYING;
        } else {
            this.state = PlayerState.COMPLETE;
        }
        this.adPosition = 0.0d;
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Kept apart from position, so the content position is not overwritten while an ad plays.
        this.adPosition = adTimeEvent.position;
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        // Any BUFFER event sets BUFFERING; leaving it takes a later PLAY, PAUSE or other state
        // event.
        this.state = PlayerState.BUFFERING;
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        this.captionTracks = captionsListEvent.captions;
    }
}
