package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.GeneralEventType;

import events.SetupErrorEvent;
import listeners.AdEventTypes;
import listeners.PlayerEventListeners;

import setup.SetupEvent;

/** The player's source of setup and ready (GeneralEventType) events. */
public class SetupBus extends EventSource {
    public SetupBus(Handler handler) {
        super(handler);
        route(GeneralEventType.READY, VideoPlayerEvents.OnReadyListener.class, ReadyEvent.class,
                (l, e) -> l.onReady(e));
        route(GeneralEventType.READY, AdEventTypes.ReadyListener.class, ReadyEvent.class, (l, e) -> l.onReady(e));
        route(GeneralEventType.READY, PlayerEventListeners.ReadyListener.class, ReadyEvent.class,
                (l, e) -> l.onReadyEvent(e));
        route(GeneralEventType.SETUP_ERROR, PlayerEventListeners.SetupErrorListener.class, SetupErrorEvent.class,
                (l, e) -> l.onSetupError(e));
        route(GeneralEventType.SETUP_ERROR, PlayerEventListeners.OnSetupErrorListener.class, SetupErrorEvent.class,
                (l, e) -> l.onPlayStarted(e));
        route(GeneralEventType.SETUP, com.jwplayer.b.a.a.a_2.b_2.class, SetupEvent.class, (l, e) -> l.Q(e));
        route(GeneralEventType.READY, app.listeners.PlayerEvents.OnReadyListener.class, ReadyEvent.class,
                (l, e) -> l.adScheduleReady(e));
        route(GeneralEventType.SETUP_ERROR, app.listeners.PlayerEvents.OnSetupErrorListener.class, SetupErrorEvent.class,
                (l, e) -> l.onSetupError(e));
    }
}
