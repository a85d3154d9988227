package events;

/**
 * Sent as an ad plays; position is its time in seconds.
 */
public class AdTimeEvent {
    public final double position;

    public AdTimeEvent(double position) {
        this.position = position;
    }
}
