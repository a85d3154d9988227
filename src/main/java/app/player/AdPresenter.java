/*
 * Tracks whether the ad controls are active, holding the flags in LiveData for observers. The
 * constructor registers for PLAYLIST_ITEM on the schedule and for ad break start and end on the ad
 * source. release removes those same three registrations, so it must be called before the
 * presenter is dropped, or the registrations stay in place. handleEvent only swaps in the current
 * Player2 instance.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import events.AdBreakEvent;
import events.AdEvent2;
import events.PlaylistItemEvent;

import eventsources.AdBreakSource;
import bus.AdSchedule;
import bus.EventHub;

import app.player.api.Player2;
import listeners.AdEventListeners;
import listeners.PlayerEventListeners;
import views.AdControls;

public final class AdPresenter extends ControlsStateHolder implements Player2.PlayerListener,
        AdEventListeners.OnAdBreakEndListener, AdEventListeners.OnAdBreakStartListener,
        PlayerEventListeners.OnPlaylistItemListener, AdControls {
    public EventHub dispatcher;
    public final AdSchedule playlistEvents;
    public AdBreakSource adEvents;
    public Player2 mediaSource;

    public final MutableLiveData adControlsVisible;
    public final MutableLiveData adsEnabled;

    /**
     * availability goes to the superclass and dispatcher is kept here. adControlsVisible starts
     * TRUE, while the base enabled state and adsEnabled start false, so nothing reads as active
     * until an ad break starts.
     */
    public AdPresenter(EventHub availability, EventHub dispatcher, AdSchedule playlistEvents, AdBreakSource adEvents, Player2 mediaSource) {
        super(availability);
        this.dispatcher = dispatcher;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.mediaSource = mediaSource;
        this.adControlsVisible = new MutableLiveData();
        this.adControlsVisible.setValue(Boolean.TRUE);
        this.setEnabled(false);
        this.adsEnabled = new MutableLiveData();
        this.adsEnabled.setValue(false);

        // These three registrations are exactly the ones release undoes, so any listener added
        // here needs a matching removal there.
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
    }

    @Override
    public final void release() {
        // The superclass is released before the listeners are removed. playlistEvents is final and
        // stays referenced, while adEvents becomes null, so release must run only once: a second
        // call throws on the removeListener call.
        super.release();
        this.dispatcher = null;
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        this.adEvents = null;
        this.mediaSource = null;
    }

    /**
     * adsEnabled is switched on only in onAdBreakStart. onAdStarted and each new playlist item
     * switch it off.
     */
    @Override
    public final void onAdStarted(AdEvent2 adBreakPayload) {
        this.adsEnabled.setValue(false);
    }

    @Override
    public final void onAdBreakStart(AdBreakEvent adBreakPayload) {
        this.adsEnabled.setValue(true);
    }

    @Override
    public final void onPlaylistLoaded(PlaylistItemEvent plrEvent) {
        this.adsEnabled.setValue(false);
    }

    @Override
    public final void handleEvent(Player2 plrEvent) {
        // Only stores the reference; nothing else in this class reads mediaSource.
        this.mediaSource = plrEvent;
    }
}
