package bus;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;

import events.PlaylistEvent;
import events.PlaylistItemEvent;
import listeners.AdEventTypes;
import listeners.AdPlaybackListener;
import listeners.EventListeners;
import listeners.PlayerEventListeners;

/** The player's source of playlist (PlaylistEventType) events. */
public class AdSchedule extends EventSource {
    public AdSchedule(Handler handler) {
        super(handler);
        route(PlaylistEventType.PLAYLIST, PlayerEventListeners.PlaylistListener.class, PlaylistEvent.class,
                (l, e) -> l.onPlaylist(e));
        route(PlaylistEventType.PLAYLIST, PlayerEventListeners.OnPlaylistListener.class, PlaylistEvent.class,
                (l, e) -> l.updateHasPlaylist(e));
        route(PlaylistEventType.PLAYLIST, AdEventTypes.PlaylistListener.class, PlaylistEvent.class,
                (l, e) -> l.onPlaylistChanged(e));
        route(PlaylistEventType.PLAYLIST_ITEM, EventListeners.OnPlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistItem(e));
        route(PlaylistEventType.PLAYLIST_ITEM, PlayerEventListeners.PlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistItem(e));
        route(PlaylistEventType.PLAYLIST_ITEM, AdEventTypes.OnPlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistItem(e));
        route(PlaylistEventType.PLAYLIST_ITEM, PlayerEventListeners.OnPlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistLoaded(e));
        route(PlaylistEventType.PLAYLIST_ITEM, AdEventTypes.PlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistItemChanged(e));
        route(PlaylistEventType.PLAYLIST_COMPLETE, AdPlaybackListener.ReadyStateListener.class, Object.class,
                (l, e) -> l.onReadyStateChanged());
        route(PlaylistEventType.PLAYLIST_COMPLETE, PlayerEventListeners.OnPlaylistCompleteListener.class, Object.class,
                (l, e) -> l.onReadyStateChanged());
        route(PlaylistEventType.PLAYLIST, app.listeners.PlayerEvents.OnPlaylistListener.class, PlaylistEvent.class,
                (l, e) -> l.onPlaylist(e));
        route(PlaylistEventType.PLAYLIST_ITEM, app.listeners.PlayerEvents.OnPlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistItem(e));
        route(PlaylistEventType.PLAYLIST_COMPLETE, app.listeners.PlayerEvents.OnPlaylistCompleteListener.class, Object.class,
                (l, e) -> l.playOnce());
    }
}
