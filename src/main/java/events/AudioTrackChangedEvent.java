package events;

/**
 * Sent when another audio track is chosen; index is its place in the track list.
 */
public class AudioTrackChangedEvent {
    public final int index;

    public AudioTrackChangedEvent(int index) {
        this.index = index;
    }
}
