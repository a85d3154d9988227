package events;

/**
 * Sent when the content is paused.
 */
public class AdCompleteEvent2 {
}
