package eventmapping;

import java.util.ArrayList;

import eventhandler.EventHandler;
import eventhandler.MetadataEventHandler;
import eventhandler.NamedEventHandler;
import eventhandler.PlaybackEventHandler;
import eventhandler.QualityEventHandler;

/**
 * The player's event handlers, one per family of event types, and the listeners that are linked
 * to the player once it is built.
 */
public final class EventHandlers {
    public final EventHandler advertising;
    public final EventHandler playlist;
    public final PlaybackEventHandler playback;
    public final EventHandler audio;
    public final EventHandler buffer;
    public final EventHandler captions;
    public final EventHandler controls;
    public final MetadataEventHandler metadata;
    public final QualityEventHandler quality;
    public final NamedEventHandler related;
    public final NamedEventHandler sharing;
    public final NamedEventHandler pip;
    public final EventHandler seek;
    public final EventHandler viewability;
    public final EventHandler volume;
    public final EventHandler general;
    public final EventHandler resize;
    public final EventHandler cast;
    public final ArrayList playerListeners;

    public EventHandlers(EventHandler advertising, EventHandler playlist, PlaybackEventHandler playback, EventHandler audio,
            EventHandler buffer, EventHandler captions, EventHandler controls, MetadataEventHandler metadata,
            QualityEventHandler quality, NamedEventHandler related, NamedEventHandler sharing, NamedEventHandler pip,
            EventHandler seek, EventHandler viewability, EventHandler volume, EventHandler general, EventHandler resize,
            EventHandler cast, ArrayList playerListeners) {
        this.advertising = advertising;
        this.playlist = playlist;
        this.playback = playback;
        this.audio = audio;
        this.buffer = buffer;
        this.captions = captions;
        this.controls = controls;
        this.metadata = metadata;
        this.quality = quality;
        this.related = related;
        this.sharing = sharing;
        this.pip = pip;
        this.seek = seek;
        this.viewability = viewability;
        this.volume = volume;
        this.general = general;
        this.resize = resize;
        this.cast = cast;
        this.playerListeners = playerListeners;
    }
}
