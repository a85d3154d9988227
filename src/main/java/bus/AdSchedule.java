package bus;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import events.PlaylistItemEvent;
import listeners.EventListeners;

/** The player's source of playlist (PlaylistEventType) events. */
public class AdSchedule extends EventSource {
    public AdSchedule(Handler handler) {
        super(handler);
        route(PlaylistEventType.PLAYLIST_ITEM, EventListeners.OnPlaylistItemListener.class, PlaylistItemEvent.class,
                (l, e) -> l.onPlaylistItem(e));
    }
}
