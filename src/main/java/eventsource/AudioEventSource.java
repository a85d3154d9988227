package eventsource;

import android.os.Handler;

import bus.EventSource;

import com.longtailvideo.jwplayer.core.events.types.AudioEventType;

import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import listeners.EventListeners;
import listeners.PlayerEventListeners;

/** The player's source of audio track (AudioEventType) events. */
public class AudioEventSource extends EventSource {
    public AudioEventSource(Handler handler) {
        super(handler);
        route(AudioEventType.AUDIO_TRACKS, EventListeners.OnAudioTracksListener.class, AudioTracksEvent.class,
                (l, e) -> l.onTracksLoaded(e));
        route(AudioEventType.AUDIO_TRACKS, PlayerEventListeners.AudioTracksListener.class, AudioTracksEvent.class,
                (l, e) -> l.onAudioTracks(e));
        route(AudioEventType.AUDIO_TRACK_CHANGED, EventListeners.OnAudioTrackChangedListener.class, AudioTrackChangedEvent.class,
                (l, e) -> l.onTrackSelected(e));
        route(AudioEventType.AUDIO_TRACK_CHANGED, PlayerEventListeners.AudioTrackChangedListener.class, AudioTrackChangedEvent.class,
                (l, e) -> l.onAudioTrackChanged(e));
    }
}
