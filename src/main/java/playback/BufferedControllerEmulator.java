package playback;

import bus.AdBreakTracker;
import bus.SeekEventSource;
import registries.CueSet;

/**
 * Stands for a native playback provider towards the player's state sources while the provider
 * itself is not ready: it reports through the same playback and seek sources and event buffer.
 */
public final class BufferedControllerEmulator {
    public final AdBreakTracker playbackEvents;
    public final SeekEventSource seekEvents;
    public final PlaybackEventsBuffer eventsBuffer;
    public final CueSet cues;

    public BufferedControllerEmulator(AdBreakTracker playbackEvents, SeekEventSource seekEvents,
            PlaybackEventsBuffer eventsBuffer, CueSet cues) {
        this.playbackEvents = playbackEvents;
        this.seekEvents = seekEvents;
        this.eventsBuffer = eventsBuffer;
        this.cues = cues;
    }
}
