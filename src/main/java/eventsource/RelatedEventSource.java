package eventsource;

import android.os.Handler;

import bus.EventSource;

/**
 * The player's source of related-content (RelatedEventType) events. No listener family of the app takes these events
 * yet, so the source keeps its listeners and routes nothing to them.
 */
public class RelatedEventSource extends EventSource {
    public RelatedEventSource(Handler handler) {
        super(handler);
    }
}
