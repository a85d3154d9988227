/*
 * Offers playback rates as strings, and tracks which one is selected and whether the rate control
 * is available. setup fills the list from the properties and listens for rate changes, new
 * playlist items and time updates, each of which updates selectedData or available. available is
 * also the LiveData that getLifecycle hands to callers that poll each group's availability.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;

import bus.AdBreakTracker;
import bus.EventHub;
import bus.AdSchedule;
import eventsources.TimeEventSource;
import config.AdProperties;
import app.controls.AdController;
import events.PlaybackRateChangedEvent;
import events.PlaylistItemEvent;
import events.TimeEvent;
import app.listeners.PlayerEvents;
import app.ui.PlaybackRateUi;
import app.webbridge.AdPlayerController;

import java.util.ArrayList;

public final class PlaybackRateModel extends UiGroupPresenter
        implements PlayerEvents.OnPlaybackRateChangedListener, PlayerEvents.OnPlaylistItemListener,
        PlayerEvents.OnTimeListener, PlaybackRateUi {
    public AdBreakTracker adBreakTracker;
    public TimeEventSource timeEvents;
    public AdSchedule playlistEvents;
    public AdPlayerController residentRef;
    public double lastDuration;
    public MutableLiveData available;

    @Override
    public final MutableLiveData getLifecycle() {
        return available;
    }

    public PlaybackRateModel(EventHub bus, UiGroup uiGroup, AdController adController) {
        super(bus, uiGroup, adController);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.adBreakTracker = null;
        this.residentRef = null;
    }

    @Override
    public final void rateChanged(PlaybackRateChangedEvent rateEvent) {
        // String.valueOf on the double yields the same text as the list entries, so 1.5 becomes
        // "1.5" and the selection matches an entry.
        selectedData.setValue(String.valueOf(rateEvent.playbackRate));
        available.setValue(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent itemEvent) {
        available.setValue(Boolean.FALSE);
        // Each new item reloads rates from the player's current settings. This resets the
        // selection to "1.0" and makes the control available again when the list is non-empty.
        loadRates(residentRef.playerModel.playerSettings);
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Only a change in duration touches available. A duration of exactly -1 marks the control
        // unavailable, and any other value marks it available.
        if (timeEvent.duration != lastDuration) {
            lastDuration = timeEvent.duration;
            available.setValue(lastDuration != -1D);
        }

    }

    @Override
    public final void setup(AdProperties adProperties) {
        super.setup(adProperties);
        available.setValue(Boolean.FALSE);
        setVisible(Boolean.FALSE);
        adBreakTracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        loadRates(adProperties);
    }

    /**
     * Falls back to the default rates when none are configured. The fixed "1.0" selection matches
     * a 1.0 rate in the list, because String.valueOf(1.0) yields "1.0".
     */
    public final void loadRates(AdProperties adProperties) {
        ArrayList list = new ArrayList<>();
        double[] rates = adProperties.playbackRates;
        if (rates == null) {
            rates = AdProperties.DEFAULT_PLAYBACK_RATES;
        }

        for (double rate : rates) {
            list.add(String.valueOf(rate));
        }

        itemsData.setValue(list);
        selectedData.setValue("1.0");
        if (list.size() > 0) {
            available.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        adBreakTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
    }
}
