package bus;

import android.os.Handler;

/** The player's source of playlist (PlaylistEventType) events. */
public class AdSchedule extends EventSource {
    public AdSchedule(Handler handler) {
        super(handler);
    }
}
