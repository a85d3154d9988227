package dispatch;

import bus.EventSource;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.CaptionsEventType;

import events.CaptionsChangedEvent;
import events.Flow;
import listeners.EventListeners;
import listeners.PlayerEventListeners;

/** The player's source of captions (CaptionsEventType) events. */
public class CaptionEventSource extends EventSource {
    public CaptionEventSource(Handler handler) {
        super(handler);
        route(CaptionsEventType.CAPTIONS_LIST, VideoPlayerEvents.OnCaptionsListListener.class, CaptionsListEvent.class,
                (l, e) -> l.onCaptionsList(e));
        route(CaptionsEventType.CAPTIONS_LIST, PlayerEventListeners.CaptionsListListener.class, CaptionsListEvent.class,
                (l, e) -> l.onCaptionsList(e));
        route(CaptionsEventType.CAPTIONS_LIST, PlayerEventListeners.OnCaptionsListListener.class, CaptionsListEvent.class,
                (l, e) -> l.onPlaylistItemsLoaded(e));
        route(CaptionsEventType.CAPTIONS_LIST, EventListeners.OnCaptionsListListener.class, Flow.class,
                (l, e) -> l.onCaptionsLoaded(e));
        route(CaptionsEventType.CAPTIONS_CHANGED, EventListeners.OnCaptionsChangedListener.class, CaptionsChangedEvent.class,
                (l, e) -> l.onCaptionSelected(e));
        route(CaptionsEventType.CAPTIONS_CHANGED, PlayerEventListeners.CaptionsChangedListener.class, CaptionsChangedEvent.class,
                (l, e) -> l.onCaptionsChanged(e));
        route(CaptionsEventType.CAPTIONS_CHANGED, PlayerEventListeners.OnCaptionsChangedListener.class, CaptionsChangedEvent.class,
                (l, e) -> l.onPlaylistIndexChanged(e));
    }
}
