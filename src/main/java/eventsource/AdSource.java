package eventsource;

import android.os.Handler;

import bus.EventSource;

import com.longtailvideo.jwplayer.core.events.types.CastEventType;

import events.AdPodEvent;
import listeners.AdPlaybackListener;

/** The player's source of cast (CastEventType) events: whether casting is active. */
public class AdSource extends EventSource {
    public AdSource(Handler handler) {
        super(handler);
        route(CastEventType.CAST, AdPlaybackListener.AdPodEventListener.class, AdPodEvent.class, (l, e) -> l.onAdPodEvent(e));
        route(CastEventType.CAST, AdPlaybackListener.Callback.class, AdPodEvent.class, (l, e) -> l.onAdPlaybackChanged(e));
        route(CastEventType.CAST, app.listeners.CastEvents.OnCastListener.class, AdPodEvent.class, (l, e) -> l.autostopPrompt(e));
    }
}
