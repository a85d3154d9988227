package bus;

import android.os.Handler;

/** The player's source of viewability (ViewabilityEventType) events. */
public class ViewabilityEventSource extends EventSource {
    public ViewabilityEventSource(Handler handler) {
        super(handler);
    }
}
