package bus;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;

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
        route(PlaybackEventType.PLAY, VideoPlayerEvents.OnPlayListener.class, (l, e) -> l.onPlay((PlayEvent) e));
        route(PlaybackEventType.PAUSE, VideoPlayerEvents.OnPauseListener.class, (l, e) -> l.onPause((PauseEvent) e));
        route(PlaybackEventType.BUFFER, VideoPlayerEvents.OnBufferListener.class, (l, e) -> l.onBuffer((BufferEvent) e));
        route(PlaybackEventType.ERROR, VideoPlayerEvents.OnErrorListener.class, (l, e) -> l.onError((ErrorEvent) e));
        route(PlaybackEventType.FIRST_FRAME, VideoPlayerEvents.OnFirstFrameListener.class,
                (l, e) -> l.onFirstFrame((FirstFrameEvent) e));
    }
}
