package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;
import events.AdStartEvent;
import listeners.EventListeners;

/**
 * The player's source of playback (PlaybackEventType) events, built over the
 * playlist and advertising sources of the same player.
 */
public class AdBreakTracker extends EventSource {
    public final AdSchedule playlistEvents;
    public final AdBreakSource adEvents;

    public AdBreakTracker(Handler handler, AdSchedule playlistEvents, AdBreakSource adEvents) {
        super(handler);
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        route(PlaybackEventType.PLAY, VideoPlayerEvents.OnPlayListener.class, PlayEvent.class, (l, e) -> l.onPlay(e));
        route(PlaybackEventType.PAUSE, VideoPlayerEvents.OnPauseListener.class, PauseEvent.class, (l, e) -> l.onPause(e));
        route(PlaybackEventType.BUFFER, VideoPlayerEvents.OnBufferListener.class, BufferEvent.class, (l, e) -> l.onBuffer(e));
        route(PlaybackEventType.ERROR, VideoPlayerEvents.OnErrorListener.class, ErrorEvent.class, (l, e) -> l.onError(e));
        route(PlaybackEventType.FIRST_FRAME, VideoPlayerEvents.OnFirstFrameListener.class, FirstFrameEvent.class,
                (l, e) -> l.onFirstFrame(e));
        route(PlaybackEventType.PLAY, EventListeners.OnAdStartListener.class, AdStartEvent.class, (l, e) -> l.onAdStart(e));
        route(PlaybackEventType.IDLE, EventListeners.OnSessionStateListener.class, Object.class, (l, e) -> l.onSessionStateChanged());
    }
}
