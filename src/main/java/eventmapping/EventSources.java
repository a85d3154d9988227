package eventmapping;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.AdSource;
import eventsource.AudioEventSource;
import eventsource.BufferEventSource;
import dispatch.CaptionEventSource;
import bus.EventHub;
import bus.FullscreenBus;
import eventsources.LevelEventSource;
import eventsources.TimeEventSource;
import bus.SetupBus;
import eventsource.ViewabilityEventSource;
import bus.VolumeBus;
import eventsource.MetadataEventSource;
import eventsource.PipEventSource;
import eventsource.RelatedEventSource;
import eventsource.SharingEventSource;

/** One copy of the player's event sources, one per family of event types. */
public final class EventSources {
    public final AdBreakSource advertising;
    public final AdSchedule playlist;
    public final AdBreakTracker playback;
    public final AudioEventSource audio;
    public final BufferEventSource buffer;
    public final CaptionEventSource captions;
    public final EventHub controls;
    public final MetadataEventSource metadata;
    public final LevelEventSource quality;
    public final RelatedEventSource related;
    public final SharingEventSource sharing;
    public final PipEventSource pip;
    public final TimeEventSource seek;
    public final ViewabilityEventSource viewability;
    public final VolumeBus volume;
    public final SetupBus general;
    public final FullscreenBus resize;
    public final AdSource cast;

    public EventSources(AdBreakSource advertising, AdSchedule playlist, AdBreakTracker playback, AudioEventSource audio,
            BufferEventSource buffer, CaptionEventSource captions, EventHub controls, MetadataEventSource metadata,
            LevelEventSource quality, RelatedEventSource related, SharingEventSource sharing, PipEventSource pip,
            TimeEventSource seek, ViewabilityEventSource viewability, VolumeBus volume, SetupBus general,
            FullscreenBus resize, AdSource cast) {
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
    }
}
