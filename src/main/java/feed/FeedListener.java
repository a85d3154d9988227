package feed;

import app.webbridge.NextUpItemEvent;

/**
 * A listener of the player's related feed (playlist.PlaylistRequest's listeners): the feed's
 * items loaded (their list in a), the feed shown at the end of an item, and the next item chosen
 * from it. A listener takes only the events it needs.
 */
public interface FeedListener {
    default void onItemsLoaded(com.airbnb.lottie.animation.content.c_2 event) {
    }

    default void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 event) {
    }

    default void onNextUpLoaded(NextUpItemEvent event) {
    }
}
