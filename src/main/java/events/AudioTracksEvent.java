package events;

import java.util.List;

/**
 * Sent when the player has the current item's audio tracks.
 */
public class AudioTracksEvent {
    public final List tracks;

    public AudioTracksEvent(List tracks) {
        this.tracks = tracks;
    }
}
