/*
 * Supplies the current playlist item's title, description and image, and whether the prev and next
 * buttons show, and decides when this metadata panel is visible. setup resets the texts to empty,
 * reads the prev and next defaults from the properties, and registers for nine playlist, playback,
 * setup, ad, fullscreen and cast events; unregisterControls removes the same nine. ready and
 * playOnce show the panel, and a setup error hides it. The play and buffer callbacks show it only
 * when the ad player controller reports post-roll-only or autoStartRequested is set.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import eventsource.AdSource;
import bus.EventHub;
import bus.FullscreenBus;
import bus.AdSchedule;
import bus.SetupBus;
import config.AdProperties;
import events.AdPodEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import app.listeners.CastEvents;
import app.listeners.PlayerEvents;
import media.MediaItemData;
import app.ui.MetadataUi;
import app.webbridge.AdPlayerController;

public final class PlaylistMetadataModel extends ControlsStateHolder
        implements AdvertisingEvents.OnBeforePlayListener, CastEvents.OnCastListener, PlayerEvents.OnBufferListener,
        PlayerEvents.OnFullscreenListener, PlayerEvents.OnPlayListener, PlayerEvents.OnPlaylistCompleteListener,
        PlayerEvents.OnPlaylistItemListener, PlayerEvents.OnReadyListener, PlayerEvents.OnSetupErrorListener, MetadataUi {
    public MutableLiveData title;
    public MutableLiveData description;
    public MutableLiveData imageUrl;
    public MutableLiveData prevAvailable;
    public MutableLiveData nextAvailable;
    public AdPlayerController adPlayerController;
    public FullscreenBus fullscreenEvents;
    public AdBreakTracker adBreakTracker;
    public AdSchedule playlistEvents;
    public AdBreakSource adBreakSource;
    public SetupBus setupBus;
    public AdSource adSource;
    /**
     * Set by autostopPrompt from the pod event, and only while an image URL is present. When true,
     * onPlay and the buffer callback keep the panel shown.
     */
    public boolean autoStartRequested;

    public PlaylistMetadataModel(EventHub eventHub) {
        super(eventHub);
    }

    @Override
    public final void release() {
        super.release();
        this.adBreakTracker = null;
        this.playlistEvents = null;
        this.adBreakSource = null;
        this.setupBus = null;
        this.fullscreenEvents = null;
        this.adSource = null;
        this.adPlayerController = null;
    }

    @Override
    public final void onBeforePlay() {
        // Before play, the panel shows only when the controller reports post-roll-only. Unlike
        // onPlay, this check ignores autoStartRequested.
        setVisible(adPlayerController.hasPostRollOnly());
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        setVisible(adPlayerController.hasPostRollOnly() || autoStartRequested);
    }

    @Override
    public final void onSetupError(SetupErrorEvent errorEvent) {
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Both buttons are hidden in fullscreen and shown again after leaving it.
        prevAvailable.setValue(!fullscreenEvent.fullscreen);
        nextAvailable.setValue(!fullscreenEvent.fullscreen);
    }

    @Override
    public final void autostopPrompt(AdPodEvent podEvent) {
        // A null URL counts as empty, and an empty URL leaves autoStartRequested unchanged.
        String url = (String) imageUrl.getValue();
        if (url == null) {
            url = "";
        }

        if (!url.isEmpty()) {
            autoStartRequested = podEvent.active;
        }
    }

    @Override
    public final void playOnce() {
        setVisible(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent itemMeta) {
        // A missing title, description or image becomes an empty string, so observers get no null
        // from this handler.
        MediaItemData item = itemMeta.item;
        String itemTitle = item.title;
        if (itemTitle == null) {
            itemTitle = "";
        }

        String itemDescription = item.description;
        if (itemDescription == null) {
            itemDescription = "";
        }

        String itemImage = item.image;
        String image = itemImage != null ? itemImage : "";
        title.setValue(itemTitle);
        description.setValue(itemDescription);
        // Protocol-relative image URLs get an https scheme
        if (image.startsWith("//")) {
            image = "https:" + image;
        }

        // An image value that begins with two slashes gains "https:" in front. Values that already
        // carry a scheme stay as they are, and a missing image stays "".
        imageUrl.setValue(image);
    }

    @Override
    public final void adScheduleReady(ReadyEvent readyEvent) {
        setVisible(Boolean.TRUE);
    }

    @Override
    public final void adLiveCheckResponse(BufferEvent bufferEvent) {
        setVisible(adPlayerController.hasPostRollOnly() || autoStartRequested);
    }

    @Override
    public final void setup(AdProperties adProperties) {
        super.setup(adProperties);
        title.setValue("");
        description.setValue("");
        imageUrl.setValue("");
        Boolean showPrev = adProperties.prevAvailable;
        // An unset prev or next option shows that button.
        prevAvailable.setValue(showPrev != null ? showPrev.booleanValue() : true);
        Boolean showNext = adProperties.nextAvailable;
        nextAvailable.setValue(showNext != null ? showNext.booleanValue() : true);
        // unregisterControls removes each of these nine registrations, so any registration added
        // here needs a matching removal there.
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        adBreakTracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        adBreakTracker.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        setupBus.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, this);
        setupBus.addListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        adBreakSource.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_PLAY, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        adSource.addListener(com.longtailvideo.jwplayer.core.a.b.e_2.CAST, this);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        adBreakTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.PLAY, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_COMPLETE, this);
        setupBus.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, this);
        setupBus.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.SETUP_ERROR, this);
        adBreakSource.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_PLAY, this);
        adBreakTracker.removeListener(com.longtailvideo.jwplayer.core.a.b.k_2.BUFFER, this);
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        adSource.removeListener(com.longtailvideo.jwplayer.core.a.b.e_2.CAST, this);
    }
}
