package app.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.FullscreenEvent;

import java.util.ArrayList;

import app.thumbnails.ThumbnailProvider;
import app.webbridge.AdPlayerController;
import bus.EventHub;
import bus.FullscreenBus;
import config.AdProperties;
import controlstate.ControlState;
import listeners.AdEventTypes;

/**
 * Presenter of the chapters menu (UiGroup.CHAPTERS): the chapter list of the current item, whether
 * the menu is showing, and the fullscreen state that narrows the menu. The chapter rows take their
 * thumbnails from thumbnails, and a chosen chapter seeks playerRef.
 */
public final class FullscreenViewModel extends ControlsStateHolder implements AdEventTypes.FullscreenListener {
    public MutableLiveData fullscreen;
    public MutableLiveData menuShown;
    public FullscreenBus fullscreenEvents;
    public ControlState catalog;
    public ThumbnailProvider thumbnails;
    public AdPlayerController playerRef;
    public final MutableLiveData chapters = new MutableLiveData(new ArrayList());

    public FullscreenViewModel(EventHub eventHub) {
        super(eventHub);
    }

    @Override
    public final void setup(AdProperties config) {
        super.setup(config);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
    }

    @Override
    public final void release() {
        super.release();
        fullscreenEvents = null;
        catalog = null;
        thumbnails = null;
        playerRef = null;
    }

    /** Showing the menu is recorded with the enabled state, so the menu's view follows both. */
    @Override
    public final void setEnabled(Boolean enabled) {
        super.setEnabled(enabled);
        menuShown.setValue(enabled);
    }

    @Override
    public final void onFullscreenChanged(FullscreenEvent event) {
        fullscreen.setValue(event.fullscreen);
    }

    public final LiveData getChapters() {
        return chapters;
    }

    public final LiveData getPlaybackState() {
        return menuShown;
    }

    /** Empties the chapter list and closes the menu. */
    public final void clear() {
        chapters.setValue(new ArrayList());
        setEnabled(Boolean.FALSE);
    }
}
