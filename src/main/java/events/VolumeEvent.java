package events;

/**
 * Sent when the volume changes; volume is in percent.
 */
public class VolumeEvent {
    public final int volume;

    public VolumeEvent(int volume) {
        this.volume = volume;
    }
}
