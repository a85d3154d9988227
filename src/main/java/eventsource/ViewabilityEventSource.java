package eventsource;

import android.os.Handler;

import bus.EventSource;

import com.longtailvideo.jwplayer.core.events.types.ViewabilityEventType;

import events.ViewableEvent;
import listeners.AdEventTypes;

/** The player's source of viewability (ViewabilityEventType) events. */
public class ViewabilityEventSource extends EventSource {
    public ViewabilityEventSource(Handler handler) {
        super(handler);
        route(ViewabilityEventType.VIEWABLE, AdEventTypes.ViewableListener.class, ViewableEvent.class,
                (l, e) -> l.onViewableChanged(e));
        route(ViewabilityEventType.VIEWABLE, app.listeners.PlayerEvents.OnViewableListener.class, ViewableEvent.class,
                (l, e) -> l.onViewableChanged(e));
    }
}
