package bus;

import android.os.Handler;

/** The player's source of audio track (AudioEventType) events. */
public class AudioEventSource extends EventSource {
    public AudioEventSource(Handler handler) {
        super(handler);
    }
}
