package bus;

import android.os.Handler;

/** The player's source of volume and mute (VolumeEventType) events. */
public class VolumeBus extends EventSource {
    public VolumeBus(Handler handler) {
        super(handler);
    }
}
