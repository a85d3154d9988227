package events;

import app.player.api.Player2;

/**
 * Sent as the content plays: position and duration in seconds, and the player it plays in (null
 * when not given).
 */
public class TimeEvent {
    public final Player2 player;
    public final double position;
    public final double duration;

    public TimeEvent(double position, double duration) {
        this(null, position, duration);
    }

    public TimeEvent(Player2 player, double position, double duration) {
        this.player = player;
        this.position = position;
        this.duration = duration;
    }
}
