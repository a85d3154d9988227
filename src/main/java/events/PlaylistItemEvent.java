package events;

import media.MediaItemData;

/**
 * Sent when the player moves to another item of its playlist.
 */
public class PlaylistItemEvent {
    public final int index;
    public final MediaItemData item;

    public PlaylistItemEvent(int index, MediaItemData item) {
        this.index = index;
        this.item = item;
    }
}
