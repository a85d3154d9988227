package events;

/**
 * Sent when the player's controls are turned on or off.
 */
public class ControlsEvent {
    /** The player that sent it. */
    public final Object player;
    public final boolean controls;

    public ControlsEvent(Object player, boolean controls) {
        this.player = player;
        this.controls = controls;
    }
}
