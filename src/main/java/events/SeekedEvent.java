package events;

/**
 * Sent when a seek has ended; position is the time reached, in seconds.
 */
public class SeekedEvent {
    public final double position;

    public SeekedEvent(double position) {
        this.position = position;
    }
}
