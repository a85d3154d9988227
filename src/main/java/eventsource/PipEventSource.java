package eventsource;

import android.os.Handler;

import bus.EventSource;

/**
 * The player's source of picture-in-picture (PipEventType) events. No listener family of the app takes these events
 * yet, so the source keeps its listeners and routes nothing to them.
 */
public class PipEventSource extends EventSource {
    public PipEventSource(Handler handler) {
        super(handler);
    }
}
