package bus;

import android.os.Handler;

/** The player's source of controls (ControlsEventType) events. */
public class EventHub extends EventSource {
    public EventHub(Handler handler) {
        super(handler);
    }
}
