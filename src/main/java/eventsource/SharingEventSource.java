package eventsource;

import android.os.Handler;

import bus.EventSource;

/**
 * The player's source of sharing (SharingEventType) events. No listener family of the app takes these events
 * yet, so the source keeps its listeners and routes nothing to them.
 */
public class SharingEventSource extends EventSource {
    public SharingEventSource(Handler handler) {
        super(handler);
    }
}
