package eventsources;

import eventsources.AdBreakSource;

import android.os.Handler;

import bus.AdSchedule;
import bus.EventSource;

import com.longtailvideo.jwplayer.core.events.types.SeekEventType;

import events.SeekEvent;
import events.SeekedEvent;
import events.TimeEvent;
import listeners.PlayerEventListeners;

/**
 * The player's source of seek and time (SeekEventType) events, built over the
 * playlist and advertising sources of the same player.
 */
public class TimeEventSource extends EventSource {
    public final AdSchedule playlistEvents;
    public final AdBreakSource adEvents;

    public TimeEventSource(Handler handler, AdSchedule playlistEvents, AdBreakSource adEvents) {
        super(handler);
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        route(SeekEventType.SEEK, PlayerEventListeners.OnSeekListener.class, SeekEvent.class,
                (l, e) -> l.onPositionChanged(e));
        route(SeekEventType.SEEKED, PlayerEventListeners.SeekedListener.class, SeekedEvent.class,
                (l, e) -> l.onSeeked(e));
        route(SeekEventType.SEEKED, PlayerEventListeners.OnSeekedListener.class, SeekedEvent.class,
                (l, e) -> l.onPositionUpdate(e));
        route(SeekEventType.TIME, PlayerEventListeners.TimeListener.class, TimeEvent.class, (l, e) -> l.onTime(e));
        route(SeekEventType.TIME, PlayerEventListeners.OnTimeListener.class, TimeEvent.class,
                (l, e) -> l.onTimeUpdate(e));
        route(SeekEventType.SEEK, app.listeners.PlayerEvents.OnSeekListener.class, SeekEvent.class, (l, e) -> l.onPosition(e));
        route(SeekEventType.TIME, app.listeners.PlayerEvents.OnTimeListener.class, TimeEvent.class, (l, e) -> l.onTime(e));
    }
}
