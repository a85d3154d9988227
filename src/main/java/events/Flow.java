package events;

import java.util.List;

/**
 * Sent when the player has the current item's caption tracks: the list and the index of the
 * track in use.
 */
public class Flow {
    public final List captions;
    public final int currentIndex;

    public Flow(List captions, int currentIndex) {
        this.captions = captions;
        this.currentIndex = currentIndex;
    }
}
