package eventsource;

import android.os.Handler;

import bus.EventSource;

import com.longtailvideo.jwplayer.core.events.types.BufferEventType;

import events.BufferChangeEvent;
import listeners.PlayerEventListeners;

/** The player's source of buffer change (BufferEventType) events. */
public class BufferEventSource extends EventSource {
    public BufferEventSource(Handler handler) {
        super(handler);
        route(BufferEventType.BUFFER_CHANGE, PlayerEventListeners.BufferChangeListener.class, BufferChangeEvent.class,
                (l, e) -> l.onBufferChange(e));
        route(BufferEventType.BUFFER_CHANGE, PlayerEventListeners.OnBufferChangeListener.class, BufferChangeEvent.class,
                (l, e) -> l.onVolumeUpdate(e));
    }
}
