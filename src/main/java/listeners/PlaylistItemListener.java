package listeners;

import java.util.ArrayList;

import bus.AdSchedule;
import events.PlaylistItemEvent;

/**
 * Keeps the playlist items the player has played, in order, from the playlist source it listens
 * to (source).
 */
public final class PlaylistItemListener implements AdEventTypes.OnPlaylistItemListener {
    public ArrayList items;
    public AdSchedule source;

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        this.items.add(event.item);
    }
}
