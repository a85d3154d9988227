package events;

/**
 * Sent as an ad plays; position is its time in seconds.
 */
public class AdTimeEvent {
    public final double position;
    /** The ad's length in seconds. */
    public final double duration;

    public AdTimeEvent(double position, double duration) {
        this.position = position;
        this.duration = duration;
    }
}
