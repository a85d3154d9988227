package bus;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.types.ControlsEventType;

import events.ControlBarVisibilityEvent;
import events.ControlsEvent;
import listeners.EventListeners;
import listeners.PlayerEventListeners;

/** The player's source of controls (ControlsEventType) events. */
public class EventHub extends EventSource {
    public EventHub(Handler handler) {
        super(handler);
        route(ControlsEventType.CONTROLS, EventListeners.OnControlsListener.class, ControlsEvent.class,
                (l, e) -> l.onControlsEvent(e));
        route(ControlsEventType.CONTROLBAR_VISIBILITY, PlayerEventListeners.ControlBarVisibilityListener.class, ControlBarVisibilityEvent.class,
                (l, e) -> l.onControlBarVisibility(e));
    }
}
