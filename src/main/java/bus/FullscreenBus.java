package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.ResizeEventType;

import listeners.AdEventTypes;
import listeners.PlayerEventListeners;

/** The player's source of fullscreen (ResizeEventType) events. */
public class FullscreenBus extends EventSource {
    public FullscreenBus(Handler handler) {
        super(handler);
        route(ResizeEventType.FULLSCREEN, VideoPlayerEvents.OnFullscreenListener.class, FullscreenEvent.class,
                (l, e) -> l.onFullscreen(e));
        route(ResizeEventType.FULLSCREEN, PlayerEventListeners.FullscreenListener.class, FullscreenEvent.class,
                (l, e) -> l.onFullscreen(e));
        route(ResizeEventType.FULLSCREEN, PlayerEventListeners.OnFullscreenListener.class, FullscreenEvent.class,
                (l, e) -> l.onPlaybackStateChanged(e));
        route(ResizeEventType.FULLSCREEN, AdEventTypes.FullscreenListener.class, FullscreenEvent.class,
                (l, e) -> l.onFullscreenChanged(e));
        route(ResizeEventType.FULLSCREEN, app.listeners.PlayerEvents.OnFullscreenListener.class, FullscreenEvent.class,
                (l, e) -> l.onFullscreen(e));
    }
}
