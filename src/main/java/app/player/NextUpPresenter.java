/*
 * Drives the "Next Up" overlay shown after a playlist item completes. setup() subscribes to
 * playlist, playlist-item, viewable, complete and fullscreen events and joins the analytics
 * listener list; unregisterControls() undoes each of these, and release() then nulls the
 * collaborators. Handlers keep LiveData for title, subtitle, related items, current index and
 * overlay visibility, and report actions through the PlaylistRequest in analytics. On completion
 * the related config's type and duration decide whether a countdown runs through autoAdvanceTask,
 * the first related item plays at once, or the overlay is shown. Handlers unbox overlayVisible and
 * countdownActive, which setup() initialises, so setup() must run before events arrive.
 */
package app.player;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;

import com.jwplayer.pub.api.events.FullscreenEvent;
import events.PlaylistEvent;
import events.PlaylistItemEvent;
import events.ViewableEvent;

import listeners.AdEventTypes;

import connection.ConnectionOptions;

import app.webbridge.AdPlayerController;
import app.webbridge.EventSender;
import app.webbridge.NextUpItemEvent;
import app.webbridge.PlayerStateProvider;

import io.branch.referral.r_2;

import java.util.ArrayList;
import java.util.List;

import bus.AdBreakTracker;
import bus.AdSchedule;
import bus.EventHub;
import bus.FullscreenBus;
import eventsource.ViewabilityEventSource;

import tasks.AutoAdvanceTask;

import media.MediaItemData;

import config.AdProperties;
import config.LinkResult;

import app.content3.NextUpListener;

import feed.FeedListener;
import playlist.PlaylistRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextUpPresenter extends ControlsStateHolder implements AdEventTypes.PlaylistListener, AdEventTypes.ViewableListener,
        AdEventTypes.PlaylistItemListener, AdEventTypes.FullscreenListener, AdEventTypes.OnCompleteListener, NextUpListener, FeedListener {

    public Boolean autoPlay;
    public PlaylistRequest analytics;
    public MutableLiveData fullscreenState;
    public AdSchedule playlistEvents;
    public ViewabilityEventSource viewableEvents;
    public AdBreakTracker completeEvents;
    public FullscreenBus fullscreenEvents;
    public PlayerStateProvider stateProvider;
    public MutableLiveData overlayVisible;
    public MutableLiveData items;
    public MutableLiveData currentIndex;
    public MutableLiveData playlistData;
    public MutableLiveData title;
    public MutableLiveData subtitle;
    public Handler handler;
    public AutoAdvanceTask autoAdvanceTask;
    public MutableLiveData countdownActive;
    public int nextUpDuration;
    public PlayerState playerState;
    public int remainingSeconds;
    public ArrayList pendingItems;
    public List feedItems;
    public boolean viewable;
    public AdPlayerController playbackController;

    public NextUpPresenter(EventHub eventBus) {
        super(eventBus);
    }

    /**
     * The title goes back to "Next Up" only when analytics holds a related config.
     */
    public final void cancelCountdown() {
        // Lowering the flag and removing any posted autoAdvanceTask stops a running countdown from
        // ticking again.
        this.countdownActive.setValue(Boolean.FALSE);
        this.handler.removeCallbacks(this.autoAdvanceTask);
        if (this.analytics.relatedConfig != null) {
            this.title.setValue("Next Up");
        }
    }

    /**
     * Example: type "autoplay" with duration 10 and a controller that is not ready sets
     * remainingSeconds to 10, starts the countdown and shows the overlay. Type "show" skips the
     * countdown and shows the overlay. Type "none" with duration 0 reports an auto-advance, plays
     * item 0 and then calls setEnabled(false).
     */
    @Override
    public final void onComplete() {
        if ((Boolean) this.overlayVisible.getValue() && !((List) this.playlistData.getValue()).isEmpty()) {
            this.currentIndex.setValue(0);
            LinkResult link = this.analytics.relatedConfig;
            // Without a related config nothing else happens here, and autoPlay keeps its earlier
            // value.
            if (link == null) {
                return;
            }
            // A missing type counts as "none". Both "autoplay" and "none" advance, while
            // "autoplay" and "show" make the overlay appear.
            String type = link.type != null ? link.type : "none";
            boolean advance = type.equals("autoplay") || type.equals("none");
            this.autoPlay = type.equals("autoplay") || type.equals("show");
            // Countdown and immediate play happen only while playbackController is not ready.
            if (advance && !this.playbackController.ready) {
                Integer duration = link.duration();
                // A positive duration starts a countdown. Any posted tick is removed before run()
                // is called directly, so only one chain of ticks is active.
                if (duration > 0) {
                    int duration2 = link.duration();
                    this.nextUpDuration = duration2;
                    this.remainingSeconds = duration2;
                    this.countdownActive.setValue(Boolean.TRUE);
                    this.updateTitle();
                    this.handler.removeCallbacks(this.autoAdvanceTask);
                    this.autoAdvanceTask.run();
                } else {
                    // A zero or negative duration plays at once. Clearing autoPlay keeps the
                    // overlay from showing below; reportAutoAdvance labels the UI "nextup" for 0
                    // and "overlay" for a negative value.
                    this.autoPlay = Boolean.FALSE;
                    int idx = link.duration();
                    this.reportAutoAdvance(idx);
                    this.playItem(0);
                }
            }
            // autoPlay was assigned from the type just above, so this unboxing cannot meet null.
            Boolean bool = autoPlay;
            if (bool) {
                this.showOverlay("complete", "complete");
                return;
            } else {
                this.setEnabled(bool || this.playbackController.ready);
                return;
            }
        }
        // With the overlay hidden and more than one entry, ended is true unless the current index
        // is the last one: index 1 of 3 sets true, index 2 of 3 sets false.
        if (!(Boolean) this.overlayVisible.getValue() && ((List) this.playlistData.getValue()).size() > 1) {
            this.playbackController.ended = ((Integer) this.currentIndex.getValue()).intValue() != ((List) this.playlistData.getValue()).size() - 1;
        }
    }

    public final void showOverlay(String action, String ui) {
        // The controls are turned on first if they are off; the report then carries the pending
        // items, viewability and remaining countdown seconds.
        if (!(Boolean) this.enabled.getValue()) {
            this.setEnabled(Boolean.TRUE);
        }
        this.analytics.sendAction(action, true);
        PlaylistRequest analytics = this.analytics;
        analytics.reportOverlay(ui, "overlay", 0, pendingItems, viewable, remainingSeconds);
    }

    @Override
    public final void onPlaylistChanged(PlaylistEvent event) {
        // A new playlist hides the overlay and clears the subtitle, so next-up text from the old
        // list is not shown.
        this.overlayVisible.setValue(Boolean.FALSE);
        this.subtitle.setValue("");
        this.playlistData.setValue(event.playlist);
    }

    @Override
    public final void onViewableChanged(ViewableEvent event) {
        this.viewable = event.viewable;
    }

    @Override
    public final void release() {
        // After this, any handler or method that touches the nulled collaborators throws
        // NullPointerException, so subscriptions must be removed first.
        super.release();
        this.playlistEvents = null;
        this.viewableEvents = null;
        this.completeEvents = null;
        this.fullscreenEvents = null;
        this.playbackController = null;
        this.analytics = null;
        this.stateProvider = null;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        boolean show;
        // Without a playlist the controls are forced off. Otherwise a null argument counts as
        // false.
        if (this.playlistData.getValue() != null) {
            show = enabled != null ? enabled : false;
            super.setEnabled(show);
            Boolean autoPlay = this.autoPlay;
            boolean show2;
            // The flag passed with feedItems is true only when enabling and autoPlay is not true:
            // enabled with autoPlay true gives false, and with autoPlay null gives true.
            if (autoPlay != null) {
                show2 = !autoPlay && show;
            } else {
                show2 = show;
            }
            r_2.r(this.feedItems, show2);
            // Enabling records the player state at that moment. A later disable calls clear() only
            // when that recorded state was PLAYING.
            if (show) {
                this.playerState = this.stateProvider.getPlayerState();
                this.playbackController.reset();
            } else if (this.playerState == PlayerState.PLAYING) {
                this.playbackController.clear();
            }
        } else {
            super.setEnabled(Boolean.FALSE);
            r_2.r(this.feedItems, false);
        }
    }

    /**
     * Sends a "feedAutoAdvance" event carrying the session's mode, feed data, shown id, shown
     * items, target and UI origin. A time of 0 gives origin "nextup" and any other value
     * "overlay".
     */
    public final void reportAutoAdvance(int time) {
        String origin = time == 0 ? "nextup" : "overlay";
        PlaylistRequest feedSession = this.analytics;
        com.jwplayer.api.b.a.s_2 serializer = r_2.c0();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put("mode", feedSession.mode);
            wrapper.put("feedData", feedSession.feedData);
            wrapper.put("feedShownId", feedSession.shownId);
            wrapper.put("itemsShown", serializer.d(feedSession.items));
            wrapper.put("ui", origin);
            wrapper.put("target", serializer.c(feedSession.target));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((EventSender) feedSession.connection.listener).send("feedAutoAdvance",
                ConnectionOptions.toEventPayload(feedSession.playlistId, wrapper));
    }

    @Override
    public final void onNextUpLoaded(NextUpItemEvent event) {
        // The loaded next item's title becomes the overlay subtitle.
        this.subtitle.setValue(event.item.title);
    }

    @Override
    public final void onFullscreenChanged(FullscreenEvent fse) {
        this.fullscreenState.setValue(fse.fullscreen);
    }

    @Override
    public final void onPlaylistItemChanged(PlaylistItemEvent event) {
        // Moving to another item hides the controls, resets the title and cancels any countdown;
        // cancelCountdown sets "Next Up" again only when a related config exists.
        this.currentIndex.setValue(event.index);
        this.setEnabled(Boolean.FALSE);
        this.title.setValue("Next Up");
        this.cancelCountdown();
    }

    @Override
    public final void onItemsLoaded(com.airbnb.lottie.animation.content.c_2 evt) {
        this.items.setValue(evt.a);
    }

    @Override
    public final void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 evt) {
        List active = evt.a;
        // The overlay is marked visible even when no list arrives. Only a non-null list replaces
        // items and resets the index to 0.
        this.overlayVisible.setValue(true);
        if (active != null) {
            this.items.setValue(active);
            this.currentIndex.setValue(0);
        }
        LinkResult link = this.analytics.relatedConfig;
        // Without a related config, nextUpDuration keeps its previous value.
        if (link != null) {
            this.nextUpDuration = link.duration();
        }
    }

    public final void selectIndex(int index) {
        // The call is ignored when items are not loaded or the index is past the end. With the
        // overlay hidden, the session's items are passed back through setItems before selecting.
        if (this.items.getValue() != null && index < ((List) this.items.getValue()).size()) {
            if (!(Boolean) this.overlayVisible.getValue()) {
                PlaylistRequest analytics = this.analytics;
                analytics.setItems(analytics.items);
            }
            this.selectItem(index);
        }
    }

    @Override
    public final void setup(AdProperties adProperties) {
        // The parent setup runs first, and then the state is reset.
        super.setup(adProperties);
        this.playerState = PlayerState.IDLE;
        this.overlayVisible.setValue(false);
        this.countdownActive.setValue(false);
        // Joining the analytics listener list and subscribing to the five event sources here is
        // undone one-for-one in unregisterControls().
        this.analytics.listeners.add(this);
        this.completeEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        this.playlistEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        this.viewableEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.r_2.VIEWABLE, this);
        this.fullscreenEvents.subscribe(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        // A non-empty playlist yields the configured startIndex, or 0 when none is set; otherwise
        // playlistData is null and the index is -1. Example: three items with no startIndex give
        // 0.
        Integer startIndex = null;
        List items = adProperties.playlist;
        if (items != null && items.size() > 0) {
            this.playlistData.setValue(items);
            Integer startIndex2 = adProperties.startIndex;
            startIndex = Integer.valueOf(startIndex2 != null ? startIndex2 : 0);
        } else {
            this.playlistData.setValue(null);
        }
        this.currentIndex.setValue(startIndex != null ? startIndex : -1);
        // Each setup starts with a fresh, empty list of pending items.
        this.pendingItems = new ArrayList();
        this.subtitle.setValue("");
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        this.analytics.listeners.remove(this);
        this.playlistEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST, this);
        this.viewableEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.r_2.VIEWABLE, this);
        this.completeEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        this.fullscreenEvents.unsubscribe(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        // The list is cleared in place instead of through setValue, so LiveData observers are not
        // notified.
        if (this.items.getValue() != null) {
            ((List) this.items.getValue()).clear();
        }
    }

    public final void playItem(int index) {
        // With the overlay hidden, the index goes to the controller's onIndex, the controls turn
        // off and a play action is sent. With it visible, selectItem reports the item and plays
        // it.
        if (!(Boolean) this.overlayVisible.getValue()) {
            this.playbackController.jsLogger.controller.onIndex(index);
            this.setEnabled(Boolean.FALSE);
            this.analytics.sendAction("play", false);
        } else {
            this.selectItem(index);
        }
    }

    public final void updateTitle() {
        LinkResult link = this.analytics.relatedConfig;
        // The template comes from the related config, or "Next Up in xx" when none is set.
        String value = link != null && link.template != null ? link.template : "Next Up in xx";
        // Only an "xx" preceded by whitespace and followed by whitespace or the end of the text is
        // replaced. With 5 seconds left "Next Up in xx" becomes "Next Up in 5", while "xxx" or
        // "(xx)" is left alone; at 0 or fewer seconds the placeholder stays.
        if (this.remainingSeconds > 0) {
            // Put the remaining seconds in place of a standalone "xx"
            value = value.replaceAll("(?<=\\s)xx((?=\\s)|$)", String.valueOf(this.remainingSeconds));
        }
        this.title.setValue(value);
    }

    public final void selectItem(int index) {
        // The index is not checked here; callers must keep it within items. The item is cast to
        // MediaItemData before it is reported and handed to the player.
        MediaItemData mediaItem = (MediaItemData) ((List) this.items.getValue()).get(index);
        this.analytics.reportItem("overlay", 0, pendingItems, mediaItem, viewable);
        this.analytics.sendAction("play", false);
        this.playbackController.playItem(index, remainingSeconds, mediaItem);
    }
}
