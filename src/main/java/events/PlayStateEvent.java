package events;

import com.jwplayer.pub.api.PlayerState;

/**
 * Sent when an ad starts or resumes playing.
 */
public class PlayStateEvent {
    /** The state the ad leaves: PAUSED when it resumes. */
    public final PlayerState state;

    public PlayStateEvent(PlayerState state) {
        this.state = state;
    }
}
