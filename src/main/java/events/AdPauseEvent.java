package events;

/**
 * Sent when an ad is paused.
 */
public class AdPauseEvent {
}
