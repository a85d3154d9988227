/*
 * Keeps the audio-track menu state for the current playlist item in live data shared with the base
 * presenter. setup registers for the track-list, track-change and playlist-item events and starts
 * hasMultipleTracks at false; unregisterControls removes the same listeners. A loaded track list
 * fills itemsData and may pick a default, a track change moves selectedData, and a new playlist
 * item clears both. audioEvents and playlistEvents are public fields assigned from outside, and
 * they must be set before setup or its addListener calls throw.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import app.controls.AdController;
import app.webbridge.AdPlayerController;

import com.jwplayer.pub.api.UiGroup;

import config.AdProperties;

import bus.AdSchedule;
import eventsource.AudioEventSource;
import bus.EventHub;

import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.PlaylistItemEvent;

import java.util.Iterator;
import java.util.List;

import listeners.EventListeners;

import media.MediaGroupData;

import models.AudioTracksModel;

public final class AudioTracks extends UiGroupPresenter implements EventListeners.OnAudioTrackChangedListener,
        EventListeners.OnAudioTracksListener, EventListeners.OnPlaylistItemListener, AudioTracksModel {
    public AdPlayerController player;
    public AudioEventSource audioEvents;
    public AdSchedule playlistEvents;
    /**
     * True only when the current item list holds more than one track; getLifecycle returns this
     * same object.
     */
    public MutableLiveData hasMultipleTracks;

    public AudioTracks(EventHub eventHub, UiGroup uiGroup, AdController adController) {
        super(eventHub, uiGroup, adController);
    }

    @Override
    public final void release() {
        super.release();
        player = null;
        audioEvents = null;
        playlistEvents = null;
    }

    @Override
    public final void onTrackSelected(AudioTrackChangedEvent event) {
        MediaGroupData mediaGroupData = null;
        int i = event.index;
        List list = (List) super.itemsData.getValue();
        // An index outside the list leaves the selection as it was, but hasMultipleTracks still
        // becomes false: with three tracks and index 5, mediaGroupData stays null and false is
        // published.
        if (list != null && i < list.size() && i >= 0) {
            mediaGroupData = (MediaGroupData) list.get(i);
        }
        MutableLiveData state = hasMultipleTracks;
        boolean multipleTracks = (mediaGroupData != null) && ((List) super.itemsData.getValue()).size() > 1;

        state.setValue(multipleTracks);
        if (mediaGroupData != null) {
            super.selectedData.setValue(mediaGroupData);
        }
    }

    @Override
    public final MutableLiveData getLifecycle() {
        return hasMultipleTracks;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Clearing on every new item keeps the previous item's tracks and selection from showing
        // until the new item's own list arrives.
        super.itemsData.setValue(null);
        super.selectedData.setValue(null);
        hasMultipleTracks.setValue(false);
    }

    @Override
    public final void onTracksLoaded(AudioTracksEvent event) {
        super.itemsData.setValue(event.tracks);
        hasMultipleTracks.setValue((((List) super.itemsData.getValue()) != null) && ((List) super.itemsData.getValue()).size() > 1);
        List tracks = event.tracks;
        // Only the first track marked both autoselect and defaultTrack is selected; for [A default
        // only, B autoselect and default], B wins. If no track matches, selectedData is left
        // unchanged.
        if (!tracks.isEmpty()) {
            Iterator iterator = tracks.iterator();
            while (iterator.hasNext()) {
                MediaGroupData mediaGroupData = (MediaGroupData) iterator.next();
                if (mediaGroupData.autoselect && mediaGroupData.defaultTrack) {
                    super.selectedData.setValue(mediaGroupData);
                    return;
                }
            }
        }
    }

    @Override
    public final void setup(AdProperties adProperties) {
        super.setup(adProperties);
        audioEvents.addListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACKS, this);
        audioEvents.addListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACK_CHANGED, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        hasMultipleTracks.setValue(false);
        setEnabled(false);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        audioEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACK_CHANGED, this);
        audioEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.b_2.AUDIO_TRACKS, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
    }
}
