package events;

import java.util.List;

/**
 * Sent when the player has the current item's quality levels and the one in use.
 */
public class LevelsEvent {
    public final List levels;
    public final int current;

    public LevelsEvent(List levels, int current) {
        this.levels = levels;
        this.current = current;
    }
}
