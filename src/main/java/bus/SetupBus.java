package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;

/** The player's source of setup and ready (GeneralEventType) events. */
public class SetupBus extends EventSource {
    public SetupBus(Handler handler) {
        super(handler);
        route(GeneralEventType.READY, VideoPlayerEvents.OnReadyListener.class, ReadyEvent.class, (l, e) -> l.onReady(e));
    }
}
