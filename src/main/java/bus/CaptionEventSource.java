package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;

/** The player's source of captions (CaptionsEventType) events. */
public class CaptionEventSource extends EventSource {
    public CaptionEventSource(Handler handler) {
        super(handler);
        route(CaptionsEventType.CAPTIONS_LIST, VideoPlayerEvents.OnCaptionsListListener.class,
                (l, e) -> l.onCaptionsList((CaptionsListEvent) e));
    }
}
