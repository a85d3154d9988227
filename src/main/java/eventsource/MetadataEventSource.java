package eventsource;

import android.os.Handler;

import eventsources.AdBreakSource;
import bus.AdSchedule;
import bus.EventSource;

/**
 * The player's source of metadata (MetadataEventType) events, built over the playlist and
 * advertising sources of the same player. No listener family of the app takes these events yet, so
 * the source keeps its listeners and routes nothing to them.
 */
public class MetadataEventSource extends EventSource {
    public final AdSchedule playlistEvents;
    public final AdBreakSource adEvents;

    public MetadataEventSource(Handler handler, AdSchedule playlistEvents, AdBreakSource adEvents) {
        super(handler);
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
    }
}
