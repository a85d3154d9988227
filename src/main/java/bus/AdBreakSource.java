package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;

/** The player's source of advertising (AdvertisingEventType) events. */
public class AdBreakSource extends EventSource {
    public AdBreakSource(Handler handler) {
        super(handler);
        route(AdvertisingEventType.AD_BREAK_START, AdvertisingEvents.OnAdBreakStartListener.class, AdBreakStartEvent.class,
                (l, e) -> l.onAdBreakStart(e));
        route(AdvertisingEventType.AD_BREAK_END, AdvertisingEvents.OnAdBreakEndListener.class, AdBreakEndEvent.class,
                (l, e) -> l.onAdBreakEnd(e));
        route(AdvertisingEventType.AD_CLICK, AdvertisingEvents.OnAdClickListener.class, AdClickEvent.class, (l, e) -> l.onAdClick(e));
        route(AdvertisingEventType.AD_ERROR, AdvertisingEvents.OnAdErrorListener.class, ge.g_2.class, (l, e) -> l.onAdError(e));
    }
}
