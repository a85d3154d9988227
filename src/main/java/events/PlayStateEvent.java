package events;

/**
 * Sent when an ad starts or resumes playing.
 */
public class PlayStateEvent {
}
