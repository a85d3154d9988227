package bus;

import android.os.Handler;

/** The player's source of cast (CastEventType) events. */
public class AdSource extends EventSource {
    public AdSource(Handler handler) {
        super(handler);
    }
}
