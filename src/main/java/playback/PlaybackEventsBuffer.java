package playback;

import bus.AdBreakTracker;
import eventsource.BufferEventSource;
import eventsources.LevelEventSource;
import eventsources.TimeEventSource;

import java.util.ArrayList;

import tracking.QueuedEvent;

/**
 * The sources one native playback provider reports its buffering, seeks, quality and playback
 * state to: buffer changes go to both copies of the buffer source, the rest to the primary sources.
 * active tells whether the provider the buffer serves is the one playing now; events reported while
 * it is not wait in pendingEvents until it starts playing.
 */
public final class PlaybackEventsBuffer {
    public final BufferEventSource bufferEvents;
    public final BufferEventSource secondaryBufferEvents;
    public final TimeEventSource seekEvents;
    public final LevelEventSource qualityEvents;
    public final AdBreakTracker playbackEvents;
    public boolean active;
    public final ArrayList<QueuedEvent> pendingEvents = new ArrayList<>();

    public PlaybackEventsBuffer(BufferEventSource bufferEvents, BufferEventSource secondaryBufferEvents,
            TimeEventSource seekEvents, LevelEventSource qualityEvents, AdBreakTracker playbackEvents) {
        this.bufferEvents = bufferEvents;
        this.secondaryBufferEvents = secondaryBufferEvents;
        this.seekEvents = seekEvents;
        this.qualityEvents = qualityEvents;
        this.playbackEvents = playbackEvents;
    }

    /** Reports a buffer change to both copies of the buffer source. */
    public final void dispatchBuffer(Object event) {
        this.bufferEvents.dispatch(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, event);
        this.secondaryBufferEvents.dispatch(com.longtailvideo.jwplayer.core.a.b.c_2.BUFFER_CHANGE, event);
    }

    /** Hands a kept event to the source it was meant for. */
    public final void dispatch(QueuedEvent event) {
        event.source.dispatch(event.type, event.event);
    }

    /** The item has played to its end: events still kept for it are dropped. */
    public final void onComplete() {
        this.pendingEvents.clear();
    }
}
