package events;

/**
 * Sent when the control bar shows or hides.
 */
public class ControlBarVisibilityEvent {
    public final boolean visible;

    public ControlBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
