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
        route(AdvertisingEventType.AD_BREAK_START, AdvertisingEvents.OnAdBreakStartListener.class,
                (l, e) -> l.onAdBreakStart((AdBreakStartEvent) e));
        route(AdvertisingEventType.AD_BREAK_END, AdvertisingEvents.OnAdBreakEndListener.class,
                (l, e) -> l.onAdBreakEnd((AdBreakEndEvent) e));
        route(AdvertisingEventType.AD_CLICK, AdvertisingEvents.OnAdClickListener.class, (l, e) -> l.onAdClick((AdClickEvent) e));
        route(AdvertisingEventType.AD_ERROR, AdvertisingEvents.OnAdErrorListener.class, (l, e) -> l.onAdError((ge.g_2) e));
    }
}
