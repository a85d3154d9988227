package events;

import java.util.List;

/**
 * Sent when the player has a new playlist.
 */
public class PlaylistEvent {
    public final List playlist;

    public PlaylistEvent(List playlist) {
        this.playlist = playlist;
    }
}
