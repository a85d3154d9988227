package events;

/**
 * Sent when an ad is skipped.
 */
public class AdSkipEvent {
}
