package events;

/**
 * Sent when playback stops on an error.
 */
public class PlaybackErrorEvent {
}
