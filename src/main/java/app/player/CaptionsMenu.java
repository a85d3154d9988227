/*
 * Keeps the captions menu state in live data: the caption list in itemsData, the chosen entry in
 * selectedData, and whether the menu shows in visibleData, which getLifecycle returns. A loaded
 * caption list is filtered and a selection is picked, a caption change moves the selection by
 * index, and a new playlist item clears all three. captionEvents and playlistEvents must be
 * assigned before setup, which registers the three listeners. unregisterControls removes those
 * listeners and also empties the list and selection.
 */
package app.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.controls.AdController;
import app.webbridge.AdPlayerController;

import captions.ChapterData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.captions.CaptionType;

import config.AdProperties;

import bus.AdSchedule;
import dispatch.CaptionEventSource;
import bus.EventHub;

import events.CaptionsChangedEvent;
import events.Flow;
import events.PlaylistItemEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.EventListeners;

import models.CaptionsModel;

public final class CaptionsMenu extends UiGroupPresenter implements EventListeners.OnCaptionsChangedListener,
        EventListeners.OnCaptionsListListener, EventListeners.OnPlaylistItemListener, CaptionsModel {
    public AdPlayerController player;
    public AdSchedule playlistEvents;
    public CaptionEventSource captionEvents;

    public CaptionsMenu(EventHub eventHub, UiGroup uiGroup, AdController adController) {
        super(eventHub, uiGroup, adController);
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents = null;
        captionEvents = null;
    }

    @Override
    public final void onCaptionSelected(CaptionsChangedEvent event) {
        int index = event.currentTrack;
        LiveData items = super.itemsData;
        List list = (List) items.getValue();
        // An out-of-range index or a missing list is ignored, so the previous selection stays.
        if (list != null && index >= 0 && index < list.size()) {
            super.selectedData.setValue(((List) items.getValue()).get(index));
        }
    }

    @Override
    public final MutableLiveData getLifecycle() {
        return super.visibleData;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        super.itemsData.setValue(null);
        super.selectedData.setValue(null);
        // The menu stays hidden until the new item's caption list arrives and has more than one
        // entry.
        super.visibleData.setValue(false);
    }

    @Override
    public final void setup(AdProperties config) {
        super.setup(config);
        captionEvents.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, this);
        captionEvents.addListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        super.visibleData.setValue(false);
        setEnabled(false);
    }

    @Override
    public final void onCaptionsLoaded(Flow flow) {
        List<ChapterData> list = flow.captions;
        List<Object> arrayList = new ArrayList<>();

        Iterator<ChapterData> iterator = list.iterator();

        Object chapterData;

        while (iterator.hasNext()) {
            chapterData = iterator.next();

            // Only entries of kind CAPTIONS are kept, so the list, visibility and selection index
            // all refer to this filtered list.
            if (((ChapterData) chapterData).getKind() == CaptionType.CAPTIONS) {
                arrayList.add(chapterData);
            }
        }

        super.itemsData.setValue(arrayList);
        super.visibleData.setValue(arrayList.size() > 1);
        if (arrayList.size() > 0) {
            // flow.currentIndex is applied to the filtered list: for [X captions, Y other kind, Z
            // captions] and index 1, the list is [X, Z], Z is selected and the menu is visible. An
            // index outside the list, or an empty list, clears the selection instead.
            int i = flow.currentIndex;
            if (i >= 0 && i < arrayList.size()) {
                super.selectedData.setValue(arrayList.get(i));
                return;
            }
        }

        super.selectedData.setValue(null);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        captionEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_CHANGED, this);
        captionEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.d_2.CAPTIONS_LIST, this);
        super.itemsData.setValue(null);
        super.selectedData.setValue(null);
    }
}
