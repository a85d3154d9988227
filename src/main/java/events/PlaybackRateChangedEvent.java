package events;

/**
 * Sent when the playback rate changes.
 */
public class PlaybackRateChangedEvent {
    public final double playbackRate;

    public PlaybackRateChangedEvent(double playbackRate) {
        this.playbackRate = playbackRate;
    }
}
