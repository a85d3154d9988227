package bus;

import eventsources.AdBreakSource;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.types.PlaybackEventType;

import events.AdCompleteEvent2;
import events.AdStartEvent;
import events.AdStopEvent;
import events.PlaybackErrorEvent;
import events.PlaybackRateChangedEvent;
import listeners.AdEventTypes;
import listeners.AdPlaybackListener;
import listeners.EventListeners;
import listeners.PlayerEventListeners;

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
        route(PlaybackEventType.PLAY, PlayerEventListeners.PlayListener.class, PlayEvent.class, (l, e) -> l.onPlay(e));
        route(PlaybackEventType.PLAY, PlayerEventListeners.OnPlayListener.class, PlayEvent.class,
                (l, e) -> l.onAdStateChanged(e));
        route(PlaybackEventType.PLAY, EventListeners.OnAdStartListener.class, AdStartEvent.class,
                (l, e) -> l.onAdStart(e));
        route(PlaybackEventType.PLAY, AdEventTypes.OnAdStartListener.class, AdStartEvent.class,
                (l, e) -> l.onAdStart(e));
        route(PlaybackEventType.PLAY, AdPlaybackListener.AdStartEventListener.class, AdStartEvent.class,
                (l, e) -> l.onAdStateChanged(e));
        route(PlaybackEventType.PAUSE, AdPlaybackListener.AdCompleteEventListener.class, AdCompleteEvent2.class,
                (l, e) -> l.onAdBreakEnded(e));
        route(PlaybackEventType.ERROR, AdPlaybackListener.AdStopEventListener.class, AdStopEvent.class,
                (l, e) -> l.onPlaybackStarted(e));
        route(PlaybackEventType.IDLE, AdEventTypes.AdRefreshListener.class, Object.class,
                (l, e) -> l.refreshAdState());
        route(PlaybackEventType.PAUSE, VideoPlayerEvents.OnPauseListener.class, PauseEvent.class,
                (l, e) -> l.onPause(e));
        route(PlaybackEventType.PAUSE, PlayerEventListeners.PauseListener.class, PauseEvent.class,
                (l, e) -> l.onPause(e));
        route(PlaybackEventType.PAUSE, AdEventTypes.OnPauseListener.class, PauseEvent.class, (l, e) -> l.onPause(e));
        route(PlaybackEventType.PAUSE, PlayerEventListeners.OnPauseListener.class, AdCompleteEvent2.class,
                (l, e) -> l.onAdBreakEnded(e));
        route(PlaybackEventType.BUFFER, VideoPlayerEvents.OnBufferListener.class, BufferEvent.class,
                (l, e) -> l.onBuffer(e));
        route(PlaybackEventType.BUFFER, PlayerEventListeners.BufferListener.class, BufferEvent.class,
                (l, e) -> l.onBuffer(e));
        route(PlaybackEventType.BUFFER, AdEventTypes.OnBufferListener.class, BufferEvent.class,
                (l, e) -> l.onBuffer(e));
        route(PlaybackEventType.IDLE, PlayerEventListeners.IdleListener.class, Object.class, (l, e) -> l.onIdle());
        route(PlaybackEventType.IDLE, PlayerEventListeners.OnIdleListener.class, Object.class, (l, e) -> l.onIdle());
        route(PlaybackEventType.IDLE, AdEventTypes.OnIdleListener.class, Object.class, (l, e) -> l.onIdle());
        route(PlaybackEventType.IDLE, EventListeners.OnSessionStateListener.class, Object.class,
                (l, e) -> l.onSessionStateChanged());
        route(PlaybackEventType.ERROR, VideoPlayerEvents.OnErrorListener.class, ErrorEvent.class,
                (l, e) -> l.onError(e));
        route(PlaybackEventType.ERROR, PlayerEventListeners.ErrorListener.class, ErrorEvent.class,
                (l, e) -> l.onError(e));
        route(PlaybackEventType.ERROR, PlayerEventListeners.OnErrorListener.class, AdStopEvent.class,
                (l, e) -> l.onPlaybackStarted(e));
        route(PlaybackEventType.ERROR, AdEventTypes.OnErrorListener.class, PlaybackErrorEvent.class,
                (l, e) -> l.onError(e));
        route(PlaybackEventType.COMPLETE, PlayerEventListeners.CompleteListener.class, Object.class,
                (l, e) -> l.onComplete());
        route(PlaybackEventType.COMPLETE, AdEventTypes.OnCompleteListener.class, Object.class,
                (l, e) -> l.onComplete());
        route(PlaybackEventType.FIRST_FRAME, VideoPlayerEvents.OnFirstFrameListener.class, FirstFrameEvent.class,
                (l, e) -> l.onFirstFrame(e));
        route(PlaybackEventType.FIRST_FRAME, AdEventTypes.OnFirstFrameListener.class, FirstFrameEvent.class,
                (l, e) -> l.onFirstFrame(e));
        route(PlaybackEventType.FIRST_FRAME, PlayerEventListeners.OnFirstFrameListener.class, FirstFrameEvent.class,
                (l, e) -> l.onCuesLoaded(e));
        route(PlaybackEventType.PLAYBACK_RATE_CHANGED, PlayerEventListeners.PlaybackRateChangedListener.class, PlaybackRateChangedEvent.class,
                (l, e) -> l.onPlaybackRateChanged(e));
        route(PlaybackEventType.PLAYBACK_RATE_CHANGED, PlayerEventListeners.OnPlaybackRateChangedListener.class, PlaybackRateChangedEvent.class,
                (l, e) -> l.onErrorChanged(e));
        route(PlaybackEventType.PLAY, app.listeners.PlayerEvents.OnPlayListener.class, PlayEvent.class, (l, e) -> l.onPlay(e));
        route(PlaybackEventType.BUFFER, app.listeners.PlayerEvents.OnBufferListener.class, BufferEvent.class,
                (l, e) -> l.adLiveCheckResponse(e));
        route(PlaybackEventType.PLAYBACK_RATE_CHANGED, app.listeners.PlayerEvents.OnPlaybackRateChangedListener.class,
                PlaybackRateChangedEvent.class, (l, e) -> l.rateChanged(e));
    }
}
