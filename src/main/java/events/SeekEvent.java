package events;

/**
 * Sent when a seek starts; offset is the time sought to, in seconds.
 */
public class SeekEvent {
    public final double offset;

    public SeekEvent(double offset) {
        this.offset = offset;
    }
}
