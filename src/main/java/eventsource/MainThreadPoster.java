package eventsource;

import android.os.Handler;

import com.jwplayer.core.events.types.TimeEventType;

import bus.EventSource;
import seekevents.SeekRangeEvent;

/**
 * The player's source of time (TimeEventType) events: the seekable range of the content, which the
 * native provider reports and the controls follow. Listeners are told on the handler's thread (the
 * player view's main thread).
 */
public class MainThreadPoster extends EventSource {
    public MainThreadPoster(Handler handler) {
        super(handler);
        route(TimeEventType.SEEK_RANGE, com.jwplayer.b.a.a.a_2.a_3.class, SeekRangeEvent.class, (l, e) -> l.onPlaylistDurationChanged(e));
    }
}
