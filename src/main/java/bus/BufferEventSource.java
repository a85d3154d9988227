package bus;

import android.os.Handler;

/** The player's source of buffer change (BufferEventType) events. */
public class BufferEventSource extends EventSource {
    public BufferEventSource(Handler handler) {
        super(handler);
    }
}
