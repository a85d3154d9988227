package events;

/**
 * Sent when another caption track is chosen; currentTrack is its index.
 */
public class CaptionsChangedEvent {
    public final int currentTrack;

    public CaptionsChangedEvent(int currentTrack) {
        this.currentTrack = currentTrack;
    }
}
