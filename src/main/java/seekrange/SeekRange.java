package seekrange;

/**
 * The seekable range of the current content, in whole seconds: its duration (for a live window
 * the live-edge position) and the threshold, the default position from which playback counts as
 * being at the live edge.
 */
public final class SeekRange {
    public final long duration;
    public final long threshold;

    public SeekRange(long duration, long threshold) {
        this.duration = duration;
        this.threshold = threshold;
    }
}
