package eventsources;

import bus.EventSource;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.core.events.types.AdvertisingEventType;

import events.AdBreakEvent;
import events.AdCompleteEvent;
import events.AdEvent2;
import events.AdPauseEvent;
import events.AdSkipEvent;
import events.AdTimeEvent;
import events.PlayStateEvent;
import listeners.AdEventListeners;
import listeners.AdEventTypes;

/** The player's source of advertising (AdvertisingEventType) events. */
public class AdBreakSource extends EventSource {
    public AdBreakSource(Handler handler) {
        super(handler);
        route(AdvertisingEventType.AD_BREAK_START, AdvertisingEvents.OnAdBreakStartListener.class, AdBreakStartEvent.class,
                (l, e) -> l.onAdBreakStart(e));
        route(AdvertisingEventType.AD_BREAK_START, AdEventListeners.AdBreakStartListener.class, AdBreakStartEvent.class,
                (l, e) -> l.onAdBreakStart(e));
        route(AdvertisingEventType.AD_BREAK_START, AdEventListeners.OnAdBreakStartListener.class, AdBreakEvent.class,
                (l, e) -> l.onAdBreakStart(e));
        route(AdvertisingEventType.AD_BREAK_START, AdEventListeners.AdBreakEventListener.class, AdBreakEvent.class,
                (l, e) -> l.onAdBreakEvent(e));
        route(AdvertisingEventType.AD_BREAK_START, AdEventListeners.AdLifecycleListener.class, AdBreakEvent.class,
                (l, e) -> l.onAdStarted(e));
        route(AdvertisingEventType.AD_BREAK_END, AdEventListeners.AdMessageListener.class, AdEvent2.class,
                (l, e) -> l.onAdEnded(e));
        route(AdvertisingEventType.AD_BREAK_END, AdvertisingEvents.OnAdBreakEndListener.class, AdBreakEndEvent.class,
                (l, e) -> l.onAdBreakEnd(e));
        route(AdvertisingEventType.AD_BREAK_END, AdEventListeners.AdBreakEndListener.class, AdBreakEndEvent.class,
                (l, e) -> l.onAdBreakEnd(e));
        route(AdvertisingEventType.AD_BREAK_END, AdEventTypes.OnAdBreakEndListener.class, AdBreakEndEvent.class,
                (l, e) -> l.onAdBreakEnd(e));
        route(AdvertisingEventType.AD_BREAK_END, AdEventListeners.OnAdBreakEndListener.class, AdEvent2.class,
                (l, e) -> l.onAdStarted(e));
        route(AdvertisingEventType.AD_CLICK, AdvertisingEvents.OnAdClickListener.class, AdClickEvent.class,
                (l, e) -> l.onAdClick(e));
        route(AdvertisingEventType.AD_ERROR, AdvertisingEvents.OnAdErrorListener.class, ge.g_2.class,
                (l, e) -> l.onAdError(e));
        route(AdvertisingEventType.AD_COMPLETE, AdEventListeners.AdCompleteListener.class, AdCompleteEvent.class,
                (l, e) -> l.onAdComplete(e));
        route(AdvertisingEventType.AD_PAUSE, AdEventListeners.AdPauseListener.class, AdPauseEvent.class,
                (l, e) -> l.onAdPause(e));
        route(AdvertisingEventType.AD_PLAY, AdEventListeners.AdPlayListener.class, PlayStateEvent.class,
                (l, e) -> l.onAdPlayEvent(e));
        route(AdvertisingEventType.AD_TIME, AdEventListeners.AdTimeListener.class, AdTimeEvent.class,
                (l, e) -> l.onAdTime(e));
        route(AdvertisingEventType.AD_STARTED, AdEventListeners.AdStartedListener.class, AdEvent2.class,
                (l, e) -> l.onAdStarted(e));
        route(AdvertisingEventType.BEFORE_PLAY, AdEventListeners.BeforePlayListener.class, Object.class,
                (l, e) -> l.onBeforePlay());
        route(AdvertisingEventType.BEFORE_PLAY, AdvertisingEvents.OnBeforePlayListener.class, Object.class,
                (l, e) -> l.onBeforePlay());
        route(AdvertisingEventType.AD_CLICK, AdEventListeners.AdClickListener.class, AdClickEvent.class,
                (l, e) -> l.onAdClick(e));
        route(AdvertisingEventType.AD_SKIPPED, AdEventListeners.AdSkipListener.class, AdSkipEvent.class,
                (l, e) -> l.onAdSkipped(e));
        route(AdvertisingEventType.AD_PLAY, AdEventListeners.PlayStateListener.class, PlayStateEvent.class,
                (l, e) -> l.onPlayStateChanged(e));
        route(AdvertisingEventType.AD_IMPRESSION, AdEventListeners.AdBreakStartListener.class, AdBreakStartEvent.class,
                (l, e) -> l.onAdBreakStart(e));
    }
}
