package app.player;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import app.controls.AdController;
import app.controls.CastMenuCallbacks;
import app.listeners.PlayerEvents;
import app.uistate.UiStateListener;
import app.webbridge.AdPlayerController;
import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.AdSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsources.TimeEventSource;
import bus.SetupBus;
import config.AdProperties;
import events.PlaybackErrorEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.TimeEvent;
import listeners.AdEventTypes;

/**
 * Presenter of the centre controls (UiGroup.CENTER_CONTROLS): play/pause, rewind/forward, the
 * previous/next arrows, the error text and the cast button. It follows the playback, playlist,
 * time and ad-break sources and keeps what the centre controls show in the live data below; the
 * view's clicks go to playerState (the player) and castState (the cast menu).
 */
public final class PlayerViewModel extends ToggleControl implements Refreshable,
        VideoPlayerEvents.OnPlayListener, AdEventTypes.OnPauseListener, AdEventTypes.OnBufferListener,
        AdEventTypes.OnIdleListener, AdEventTypes.OnCompleteListener, AdEventTypes.OnErrorListener,
        AdEventTypes.OnFirstFrameListener, AdEventTypes.PlaylistListener, AdEventTypes.OnPlaylistItemListener,
        PlayerEvents.OnTimeListener, AdvertisingEvents.OnAdBreakStartListener, AdEventTypes.OnAdBreakEndListener {
    /** No tap toggles the controls while set. */
    public boolean interactionLocked;
    /** The next tap on the player restores the player instead of toggling the controls. */
    public boolean resetPending;
    public boolean firstFrameSeen;
    public boolean adBreakActive;
    public boolean completed;
    public int playlistIndex;
    public int playlistSize;

    public MutableLiveData contentLive;
    public MutableLiveData readyLive;
    public MutableLiveData controlsShown;
    public MutableLiveData seekControlsShown;
    public MutableLiveData adPlaying;
    public MutableLiveData titleText;
    public MutableLiveData titleShown;
    public MutableLiveData adCountdownText;
    public MutableLiveData adCountdownShown;
    public MutableLiveData errorShown;
    public MutableLiveData replayShown;
    public MutableLiveData playedOrIdle;
    public MutableLiveData buffering;
    public MutableLiveData rewindShown;
    public MutableLiveData forwardShown;
    public MutableLiveData skipButtonsShown;

    public CastMenuCallbacks castState;
    public AdPlayerController playerState;
    public AdBreakTracker playerEvents;
    public AdSchedule playlistEvents;
    public TimeEventSource timeEvents;
    public SetupBus setupEvents;
    public AdBreakSource adEvents;
    public AdPresenter adPresenter;
    public FullscreenBus fullscreenEvents;
    public AdSource castEvents;
    /** Holds the action of the centre controls' first button; while null that button does nothing. */
    public androidx.core.app.i_2 notificationManager;

    public PlayerViewModel(EventHub eventHub, AdController config, UiStateListener tracks, AdController listenerHost) {
        super(eventHub, config, tracks, listenerHost);
    }

    /** The state a fresh item starts from: paused at the start, no error, no ad, nothing buffering. */
    @Override
    public final void setup(AdProperties config) {
        super.setup(config);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        playerEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        java.util.List playlist = config.playlist;
        playlistSize = playlist != null ? playlist.size() : 0;
        playlistIndex = 0;
        contentLive.setValue(false);
        readyLive.setValue(false);
        adPlaying.setValue(false);
        errorShown.setValue(false);
        replayShown.setValue(false);
        playedOrIdle.setValue(true);
        buffering.setValue(false);
        adCountdownShown.setValue(false);
        titleShown.setValue(false);
        updateSeekButtons();
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.IDLE, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        playerEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.FIRST_FRAME, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
    }

    @Override
    public final void release() {
        super.release();
        playerState = null;
        castState = null;
        playerEvents = null;
        playlistEvents = null;
        timeEvents = null;
        setupEvents = null;
        adEvents = null;
        fullscreenEvents = null;
        castEvents = null;
    }

    /** Restarts the controls' auto-hide countdown. */
    /** While a menu holds the centre controls back they are hidden and no tap toggles them. */
    @Override
    public final void setSuppressed(boolean suppressed) {
        this.interactionLocked = suppressed;
        if (suppressed) {
            setEnabled(false);
        }
    }

    public final void startHideTimer() {
        listenerHost.restartTimeout();
    }

    @Override
    public final void onPlay(PlayEvent event) {
        completed = false;
        playedOrIdle.setValue(false);
        buffering.setValue(false);
        replayShown.setValue(false);
        errorShown.setValue(false);
    }

    @Override
    public final void onPause(PauseEvent event) {
        playedOrIdle.setValue(true);
        buffering.setValue(false);
    }

    @Override
    public final void onBuffer(BufferEvent event) {
        buffering.setValue(true);
    }

    @Override
    public final void onIdle() {
        playedOrIdle.setValue(true);
        buffering.setValue(false);
    }

    /** At the end of the item the replay button replaces play, and the next tap restores the player. */
    @Override
    public final void onComplete() {
        completed = true;
        resetPending = true;
        playedOrIdle.setValue(true);
        buffering.setValue(false);
        replayShown.setValue(true);
    }

    @Override
    public final void onError(PlaybackErrorEvent event) {
        buffering.setValue(false);
        errorShown.setValue(true);
        setEnabled(true);
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent event) {
        firstFrameSeen = true;
        readyLive.setValue(true);
    }

    @Override
    public final void onPlaylistChanged(PlaylistEvent event) {
        playlistSize = event.playlist.size();
        updateSeekButtons();
    }

    /** A new item starts over: nothing seen, no error, not live until a time event says so. */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        playlistIndex = event.index;
        firstFrameSeen = false;
        completed = false;
        resetPending = false;
        errorShown.setValue(false);
        replayShown.setValue(false);
        contentLive.setValue(false);
        updateSeekButtons();
    }

    /** A duration of -1 marks live content, where rewind and forward are not offered. */
    @Override
    public final void onTime(TimeEvent event) {
        boolean live = event.duration == -1.0D;
        if (!Boolean.valueOf(live).equals(contentLive.getValue())) {
            contentLive.setValue(live);
            updateSeekButtons();
        }
    }

    /** During an ad break the centre controls show only the ad's own state. */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        adBreakActive = true;
        adPlaying.setValue(true);
        updateSeekButtons();
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        adBreakActive = false;
        adPlaying.setValue(false);
        adCountdownShown.setValue(false);
        updateSeekButtons();
    }

    /**
     * Rewind and forward show for on-demand content outside ads; the previous/next arrows only for
     * a playlist of more than one item.
     */
    public final void updateSeekButtons() {
        Boolean live = (Boolean) contentLive.getValue();
        boolean seekable = !adBreakActive && (live == null || !live);
        rewindShown.setValue(seekable);
        forwardShown.setValue(seekable);
        seekControlsShown.setValue(!adBreakActive);
        skipButtonsShown.setValue(!adBreakActive && playlistSize > 1);
    }
}
