package tracking;

import bus.EventSource;

/**
 * An event a native provider reported while it was not the one playing: the source it goes to and
 * its type, kept until the provider starts playing.
 */
public final class QueuedEvent {
    public final EventSource source;
    public final Object type;
    public final Object event;

    public QueuedEvent(EventSource source, Object type, Object event) {
        this.source = source;
        this.type = type;
        this.event = event;
    }
}
