package app.webbridge;

import media.MediaItemData;

/**
 * The related feed's next item: its place in the feed and the item itself.
 */
public final class NextUpItemEvent {
    public final int index;
    public final MediaItemData item;

    public NextUpItemEvent(int index, MediaItemData item) {
        this.index = index;
        this.item = item;
    }
}
