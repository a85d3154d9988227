/*
 * Decides when to show a card naming the next item, and fills its image, title and remaining-time
 * LiveData. setup subscribes to playlist, seek, time and viewability events and to the
 * related-items tracker. Each time or seek update runs evaluateNextUp, which shows or hides the
 * card by comparing the position with a window set by nextUpOffset. onPlaylistItem picks the next
 * item from the playlist and falls back to the first alternate item at the end, while
 * onItemsLoaded switches to the alternate list. unregisterControls uses the event sources that
 * release nulls, so it must run first.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import bus.EventHub;
import bus.AdSchedule;
import eventsources.TimeEventSource;
import eventsource.ViewabilityEventSource;
import config.AdProperties;
import app.config.NextUpConfig;
import app.controls.RefreshListener;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.TimeEvent;
import events.ViewableEvent;
import app.listeners.PlayerEvents;
import media.MediaItemData;
import feed.FeedListener;
import playlist.PlaylistRequest;
import app.ui.NextUpUi;
import app.webbridge.AdPlayerController;
import app.webbridge.NextUpItemEvent;

import java.util.List;

public final class NextUpViewModel extends ControlsStateHolder
        implements PlayerEvents.OnPlaylistItemListener, PlayerEvents.OnPlaylistListener, PlayerEvents.OnSeekListener,
        PlayerEvents.OnTimeListener, PlayerEvents.OnViewableListener, NextUpUi, RefreshListener, FeedListener {
    public AdSchedule playlistEvents;
    public TimeEventSource timeEvents;
    public ViewabilityEventSource viewabilityEvents;
    public MutableLiveData nextUpImage;
    public MutableLiveData nextUpTitle;
    public MutableLiveData remainingTime;
    public List alternateItems;
    public int currentIndex;
    public AdPlayerController adPlayerController;
    public boolean suppressed;
    public PlaylistRequest relatedTracker;
    public int remainingSeconds;
    /**
     * Seconds. A positive value opens the card that many seconds into the item, and zero or a
     * negative value opens it that many seconds before the end. setup defaults it to -10.
     */
    public int nextUpOffset;
    public double duration;
    public double lastPosition;
    public Boolean nextUpEnabled;
    public List playlistItems;
    public MediaItemData nextUpItem;
    public boolean completed;
    public boolean dismissed;
    /**
     * Set by onItemsLoaded and cleared by onPlaylist. It chooses the list that currentItems
     * slices, and currentIndex must fit whichever list the last handler filled.
     */
    public boolean useAlternateList;

    public NextUpViewModel(EventHub eventHub) {
        super(eventHub);
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        useAlternateList = false;
        playlistItems = playlistEvent.playlist;
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.viewabilityEvents = null;
        this.adPlayerController = null;
        this.relatedTracker = null;
    }

    /**
     * Returns a one-element view of the chosen list at currentIndex. currentIndex must be below
     * that list's size, or subList throws.
     */
    public final List currentItems() {
        List list;
        if (useAlternateList) {
            list = alternateItems.subList(currentIndex, currentIndex + 1);
        } else {
            list = playlistItems.subList(currentIndex, currentIndex + 1);
        }
        return list;
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        duration = timeEvent.duration;
        lastPosition = timeEvent.position;
        evaluateNextUp(lastPosition);
        // The cast truncates toward zero, so duration 95.7 at position 95.2 gives 0 and hides the
        // card during the last fractional second.
        int rtSecs = (int) (duration - lastPosition);
        remainingTime.setValue(rtSecs);
        if (rtSecs == 0) {
            setVisible(Boolean.FALSE);
        }
    }

    @Override
    public final void onViewableChanged(ViewableEvent viewableEvent) {
        completed = viewableEvent.viewable;
    }

    public final void evaluateNextUp(double time) {
        if (nextUpItem != null && !dismissed) {
            boolean isInTimeframe = false;
            // A negative duration leaves isInTimeframe false, so the check below can only hide the
            // card.
            if (!(duration < 0D)) {
                boolean needsNextUp = nextUpEnabled != null ? nextUpEnabled : true;
                // A positive offset counts from the start, otherwise from the end of the item
                if (nextUpOffset > 0) {
                    isInTimeframe = needsNextUp && time >= nextUpOffset;
                } else {
                    // With the default offset -10 and duration 120, the window opens at 110. With
                    // offset 30 it opens at 30 whatever the duration.
                    isInTimeframe = needsNextUp && time >= (duration + nextUpOffset);
                }
            }

            remainingSeconds = (int) (duration - time);

            // Acts only when the wanted state differs from the current enabled value, so repeated
            // time updates inside the window neither re-show nor re-report the card. While
            // suppressed, nothing changes.
            if (!suppressed && isInTimeframe != ((Boolean) enabled.getValue()).booleanValue()) {
                setVisible(isInTimeframe && remainingSeconds != 0);
                if (isInTimeframe && useAlternateList) {
                    // The overlay report goes out once per entry into the window, and only for
                    // items from the alternate list.
                    relatedTracker.reportOverlay("time", "nextup", currentIndex, currentItems(), completed, remainingSeconds);
                }
            }
        }
    }

    @Override
    public final void setSuppressed(boolean isSuppressed) {
        // Hiding happens at once. Clearing the flag re-runs the check at the last known position,
        // so the card returns if playback is still inside the window.
        suppressed = isSuppressed;
        if (isSuppressed) {
            setVisible(Boolean.FALSE);
        } else {
            evaluateNextUp(lastPosition);
        }
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent itemEvent) {
        // Each new item clears the dismissal and hides the card until the window is reached again.
        dismissed = false;
        adPlayerController.ready = false;
        setVisible(Boolean.FALSE);
        // The next item sits one past the reported index. For example, index 2 in a three-item
        // playlist gives 3, which equals the size, so there is no next playlist item.
        currentIndex = itemEvent.index + 1;

        nextUpItem = currentIndex == playlistItems.size() ? null : (MediaItemData) playlistItems.get(currentIndex);
        // At the playlist's end, the first alternate item, if any, becomes next and currentIndex
        // restarts at 0.
        if (nextUpItem == null && alternateItems.size() > 0) {
            currentIndex = 0;
            nextUpItem = (MediaItemData) alternateItems.get(currentIndex);
        }
        MediaItemData itemData = nextUpItem;
        nextUpImage.setValue(itemData == null ? null : itemData.image);
        nextUpTitle.setValue(itemData != null ? itemData.title : null);
    }

    @Override
    public final void onNextUpLoaded(NextUpItemEvent itemEvent) {
        MediaItemData itemData = (MediaItemData) itemEvent.item;
        nextUpImage.setValue(itemData == null ? null : itemData.image);
        nextUpTitle.setValue(itemData != null ? itemData.title : null);
    }

    @Override
    public final void onItemsLoaded(com.airbnb.lottie.animation.content.c_2 alternateEvent) {
        // Loaded alternate items take effect at once: the first one becomes the next item even in
        // the middle of the playlist.
        useAlternateList = true;
        alternateItems = alternateEvent.a;
        if (alternateItems.size() > 0) {
            currentIndex = 0;
            nextUpItem = (MediaItemData) alternateItems.get(currentIndex);
        }
    }

    @Override
    public final void onPosition(SeekEvent seekEvent) {
        evaluateNextUp(seekEvent.offset);
    }

    @Override
    public final void setup(AdProperties adProperties) {
        super.setup(adProperties);
        // Registers with the related-items tracker so that onItemsLoaded receives its results.
        relatedTracker.listeners.add(this);
        Integer offSetInt = adProperties.nextUpOffset;
        nextUpOffset = offSetInt != null ? offSetInt : -10;
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        timeEvents.addListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        viewabilityEvents.addListener(com.longtailvideo.jwplayer.core.a.b.r_2.VIEWABLE, this);

        NextUpConfig nextUp = adProperties.nextUpConfig;
        if (nextUp != null) {
            nextUpEnabled = nextUp.enabled;
        }
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        relatedTracker.listeners.remove(this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.SEEK, this);
        timeEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, this);
        viewabilityEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.r_2.VIEWABLE, this);
    }
}
