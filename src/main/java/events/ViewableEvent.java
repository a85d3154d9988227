package events;

/**
 * Sent when the player comes into view or leaves it.
 */
public class ViewableEvent {
    public final boolean viewable;

    public ViewableEvent(boolean viewable) {
        this.viewable = viewable;
    }
}
