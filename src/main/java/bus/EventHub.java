package bus;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.types.ControlsEventType;
import events.ControlsEvent;
import listeners.EventListeners;

/** The player's source of controls (ControlsEventType) events. */
public class EventHub extends EventSource {
    public EventHub(Handler handler) {
        super(handler);
        route(ControlsEventType.CONTROLS, EventListeners.OnControlsListener.class, ControlsEvent.class, (l, e) -> l.onControlsEvent(e));
    }
}
