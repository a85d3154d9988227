package events;

/**
 * Sent as the buffer grows: the percent of the duration that is buffered.
 */
public class BufferChangeEvent {
    public final int bufferPercent;
    public final double duration;

    public BufferChangeEvent(int bufferPercent, double duration) {
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }
}
