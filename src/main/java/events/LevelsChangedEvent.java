package events;

/**
 * Sent when the player switches to another quality level.
 */
public class LevelsChangedEvent {
}
