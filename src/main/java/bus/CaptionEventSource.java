package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;
import events.CaptionsChangedEvent;
import events.Flow;
import listeners.EventListeners;

/** The player's source of captions (CaptionsEventType) events. */
public class CaptionEventSource extends EventSource {
    public CaptionEventSource(Handler handler) {
        super(handler);
        route(CaptionsEventType.CAPTIONS_LIST, VideoPlayerEvents.OnCaptionsListListener.class, CaptionsListEvent.class,
                (l, e) -> l.onCaptionsList(e));
        route(CaptionsEventType.CAPTIONS_LIST, EventListeners.OnCaptionsListListener.class, Flow.class, (l, e) -> l.onCaptionsLoaded(e));
        route(CaptionsEventType.CAPTIONS_CHANGED, EventListeners.OnCaptionsChangedListener.class, CaptionsChangedEvent.class,
                (l, e) -> l.onCaptionSelected(e));
    }
}
