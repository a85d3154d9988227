package bus;

import android.os.Handler;

/**
 * The player's source of seek and time (SeekEventType) events, built over the
 * playlist and advertising sources of the same player.
 */
public class SeekEventSource extends EventSource {
    public final AdSchedule playlistEvents;
    public final AdBreakSource adEvents;

    public SeekEventSource(Handler handler, AdSchedule playlistEvents, AdBreakSource adEvents) {
        super(handler);
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
    }
}
