package events;

/**
 * Sent as the content plays: position and duration in seconds.
 */
public class TimeEvent {
    public final double position;
    public final double duration;

    public TimeEvent(double position, double duration) {
        this.position = position;
        this.duration = duration;
    }
}
