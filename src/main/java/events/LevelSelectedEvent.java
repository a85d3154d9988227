package events;

/**
 * Sent when a quality level is chosen; index is its place in the level list.
 */
public class LevelSelectedEvent {
    public final int index;

    public LevelSelectedEvent(int index) {
        this.index = index;
    }
}
