/*
 * Holds a title string and an index for an info panel, filled from setup-error and player-error
 * payloads and cleared on each new playlist item. setup must run before any event arrives, because
 * it registers for SETUP_ERROR, ERROR and PLAYLIST_ITEM and seeds the empty state.
 * unregisterControls removes those registrations and release then drops the buses, so
 * unregisterControls has to come first.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import events.AdStopEvent;
import events.PlaylistItemEvent;
import events.SetupErrorEvent;

import config.AdProperties;

import bus.AdBreakTracker;
import bus.AdSchedule;
import bus.EventHub;
import bus.SetupBus;

import listeners.PlayerEventListeners;
import views.MediaInfoControls;

public final class MediaInfoPresenter extends ControlsStateHolder implements PlayerEventListeners.OnErrorListener,
        PlayerEventListeners.OnPlaylistItemListener, PlayerEventListeners.OnSetupErrorListener, MediaInfoControls {
    public AdBreakTracker errorEvents;
    public AdSchedule playlistEvents;
    public SetupBus setupEvents;

    public MutableLiveData title;
    public MutableLiveData selectedIndex;

    /**
     * Only the dispatcher is passed in. The three buses and both LiveData fields must be assigned
     * before setup, which dereferences all of them.
     */
    public MediaInfoPresenter(EventHub dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void setup(AdProperties aPIPlayerConfig) {
        super.setup(aPIPlayerConfig);
        this.setupEvents.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        this.errorEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        // An empty title and an index of -1 form the cleared state, and onPlaylistLoaded restores
        // the same pair.
        this.title.setValue("");
        this.selectedIndex.setValue(-1);
    }

    @Override
    public final void onPlayStarted(SetupErrorEvent plrEvent) {
        // Both error handlers copy the payload's message into title and its code into
        // selectedIndex, then enable the panel, which stays enabled until the next playlist item
        // clears it.
        this.title.setValue(plrEvent.message);
        this.selectedIndex.setValue(plrEvent.code);
        this.setEnabled(true);
    }

    @Override
    public final void onPlaybackStarted(AdStopEvent eventPayload) {
        this.title.setValue(eventPayload.message);
        this.selectedIndex.setValue(eventPayload.code);
        this.setEnabled(true);
    }

    @Override
    public final void onPlaylistLoaded(PlaylistItemEvent plrEvent) {
        this.setEnabled(false);
        this.title.setValue("");
        this.selectedIndex.setValue(-1);
    }


    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        // Must mirror the three additions in setup one for one.
        this.setupEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        this.errorEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        this.errorEvents = null;
        this.playlistEvents = null;
        this.setupEvents = null;
    }
}
