package events;

/**
 * Sent when an ad starts playing.
 */
public class AdStartEvent {
}
